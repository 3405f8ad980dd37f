/*
 * Rebuilds about thirty kinds of saved state and request objects from a Parcel, using one switch
 * on the kind chosen at construction both to read fields and to allocate typed arrays. Kinds 0 to
 * 17 read fixed sequences of values, so each writer must emit exactly the same order, while kind
 * 11 hands off to ParcelImpl.CREATOR. Kind 19 and kinds 20 onward, plus every unmatched value,
 * decode tagged field streams through FieldReader: a header gives an end position, then id-tagged
 * fields are read or skipped until that position. createFromParcel and newArray must stay in step
 * so that every kind's array holds the type its read produces.
 */
package androidx.activity.result;

import adoptions.BinderOptions;
import adoptions.DualBinderOptions;

import adparcel.CodeMessageParcel;
import adparcel.ErrorParcel;
import adparcel.FlagsParcel;
import adparcel.InfoParcel;
import adparcel.IntPairParcel;
import adparcel.IntValueParcel;
import adparcel.QueryParcel;
import adparcel.RequestParcel;
import adparcel.SizeParcel;
import adparcel.StringPairParcel;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.LaunchedForResultEntry;
import androidx.fragment.app.SavedBackStackEntry;
import androidx.fragment.app.SavedFragmentManager;
import androidx.fragment.app.SavedFragment;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.internal.ads.FE;

import java.util.ArrayList;
import java.util.UUID;

import pager.PositionSavedState;

import parcelio.FieldReader;

import recycler.AnchorSavedState;
import recycler.SpanItem;
import recycler.SpanSavedState;

import app.sticker.StickerData;

import app.textedit.ParcelableMatrix;
import app.textedit.ParcelablePaint;
import app.textedit.SerializableParcelable;
import app.textedit.TextSticker;

import viewstate.IntSavedState;

import widget.FlagSavedState;

// Shared Parcelable.Creator; the value given to the constructor picks the type it reads and creates.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed for the creator's lifetime. Values 0 to 28 each select a case, and any other value,
     * for example 29 or -1, falls to the InfoParcel path in both methods.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads exactly one object per call by taking one branch of the switch. Kind 19 is the only
     * kind that leaves the switch through break, and it finishes in the code after the switch.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These three locals are shared by several branches (flag by kinds 10, 12, 16, 19 and 27,
        // intValue by 22 and 27, longValue by 27 and the fallback). Only one branch runs per call,
        // so each starts at its zero value here.
        long longValue = 0;
        boolean flag = false;
        int intValue = 0;
        switch (kind) {
            case 0:
                return new ActivityResult(parcel);
            case 1:
                // The readParcelable calls below take class loaders from the framework classes,
                // because IntentSender and Intent are platform types.
                FE.e(parcel, "inParcel");
                IntentSender intentSender = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
                FE.b(intentSender);
                // Java evaluates arguments left to right, so the Intent is read before the two
                // ints, matching the order in which they were written.
                return new IntentSenderRequest(intentSender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 2:
                FlagSavedState flagState = new FlagSavedState(parcel);
                boolean checked = true;
                // Any non-zero byte, for example 1 or 5, gives true; only 0 gives false.
                if (parcel.readByte() == 0) {
                    checked = false;
                }
                flagState.flag = checked;
                return flagState;
            case 3:
                IntSavedState intState = new IntSavedState(parcel);
                intState.value = parcel.readInt();
                return intState;
            case 4:
                return new SavedBackStackEntry(parcel);
            case 5:
                // The saved string comes first and the request code second; reading them in the
                // other order would misalign the parcel.
                LaunchedForResultEntry info = new LaunchedForResultEntry();
                info.fragmentId = parcel.readString();
                info.requestCode = parcel.readInt();
                return info;
            case 6:
                SavedFragmentManager managerState = new SavedFragmentManager();
                // These eight reads must follow the writer's order exactly, because a Parcel has
                // no field names. A list, array or string read out of turn would consume bytes
                // meant for the next field.
                managerState.fragments = parcel.createTypedArrayList(SavedFragment.CREATOR);
                managerState.added = parcel.createStringArrayList();
                managerState.backStack = parcel.createTypedArray(SavedBackStackEntry.CREATOR);
                managerState.backStackIndex = parcel.readInt();
                managerState.primaryFragment = parcel.readString();
                managerState.resultKeys = parcel.createStringArrayList();
                managerState.results = parcel.createTypedArrayList(Bundle.CREATOR);
                managerState.launchedForResult = parcel.createTypedArrayList(LaunchedForResultEntry.CREATOR);
                return managerState;
            case 7:
                return new SavedFragment(parcel);
            case 8:
                AnchorSavedState anchorState = new AnchorSavedState();
                anchorState.position = parcel.readInt();
                anchorState.offset = parcel.readInt();
                // Only a stored 1 counts as true. A 0 or any other value, such as 2, reads as
                // false.
                anchorState.fromEnd = parcel.readInt() == 1;
                return anchorState;
            case 9:
                SpanItem spanItem = new SpanItem();
                spanItem.position = parcel.readInt();
                spanItem.direction = parcel.readInt();
                spanItem.gapAfter = parcel.readInt() == 1;
                int gapCount = parcel.readInt();
                // A count of zero or less allocates nothing and reads no array, so gaps stays as
                // the constructor left it. A positive count sizes the array before readIntArray
                // fills it, so the count must match the stored array length.
                if (gapCount > 0) {
                    int[] gaps = new int[gapCount];
                    spanItem.gaps = gaps;
                    parcel.readIntArray(gaps);
                }
                return spanItem;
            case 10:
                SpanSavedState spanState = new SpanSavedState();
                spanState.anchorPosition = parcel.readInt();
                spanState.visibleAnchorPosition = parcel.readInt();
                // The size is stored even when it is zero or negative. The offsets array is only
                // allocated and read for a positive size.
                int offsetsSize = parcel.readInt();
                spanState.offsetsSize = offsetsSize;
                if (offsetsSize > 0) {
                    int[] offsets = new int[offsetsSize];
                    spanState.offsets = offsets;
                    parcel.readIntArray(offsets);
                }
                // lookup follows the same rule: read only when lookupSize is positive, with the
                // array sized from the count that precedes it.
                int lookupSize = parcel.readInt();
                spanState.lookupSize = lookupSize;
                if (lookupSize > 0) {
                    int[] lookup = new int[lookupSize];
                    spanState.lookup = lookup;
                    parcel.readIntArray(lookup);
                }
                // These three booleans are written as ints, and each is true only for the value 1.
                spanState.reverseLayout = parcel.readInt() == 1;
                spanState.fromEnd = parcel.readInt() == 1;
                // flag starts false, so a stored 1 sets rtl to true and any other value leaves it
                // false.
                if (parcel.readInt() == 1) {
                    flag = true;
                }
                spanState.rtl = flag;
                // The class loader of SpanItem lets readArrayList rebuild the saved span items,
                // each of which comes back through the kind 9 path of a creator.
                spanState.spanItems = parcel.readArrayList(SpanItem.class.getClassLoader());
                return spanState;
            case 11:
                // Kind 11 adds no logic and hands the whole parcel to ParcelImpl's own creator.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 12:
                PositionSavedState positionState = new PositionSavedState(parcel);
                positionState.position = parcel.readInt();
                if (parcel.readInt() == 1) {
                    flag = true;
                }
                positionState.enabled = flag;
                return positionState;
            case 13:
                return new SerializableParcelable();
            case 14:
                ParcelableMatrix parcelableMatrix = new ParcelableMatrix();
                // readFloatArray fills an existing array, so exactly nine floats are expected
                // here, the size setValues takes for a 3 by 3 matrix.
                float[] values = new float[9];
                parcel.readFloatArray(values);
                parcelableMatrix.setValues(values);
                return parcelableMatrix;
            case 15:
                // Colour and text size are stored in fields and also applied to the paint itself,
                // so a later draw uses them without another step.
                ParcelablePaint parcelablePaint = new ParcelablePaint(0);
                parcelablePaint.color = parcel.readInt();
                parcelablePaint.textSize = parcel.readFloat();
                // Anti-aliasing is not read from the parcel; it is switched on for every restored
                // paint.
                parcelablePaint.setColor(parcelablePaint.color);
                parcelablePaint.setTextSize(parcelablePaint.textSize);
                parcelablePaint.setAntiAlias(true);
                // The alignment read sits in its own try block, so any exception there is
                // swallowed and only the remaining reads are skipped. The paint then keeps the
                // alignment it already had.
                try {
                    parcelablePaint.alignCode = parcel.readInt();
                    Paint.Align align = Paint.Align.LEFT;
                    int alignment = parcelablePaint.alignCode;
                    // A code of 2 maps to RIGHT and 1 to CENTER. Any other code, for example 0 or
                    // 7, keeps LEFT.
                    if (alignment == 2) {
                        align = Paint.Align.RIGHT;
                    } else if (alignment == 1) {
                        align = Paint.Align.CENTER;
                    }
                    parcelablePaint.setTextAlign(align);
                } catch (Exception ignored) {
                }
                // Alpha is read last and under its own guard. If it throws, the alpha field and
                // the paint's alpha stay as they were before this read.
                try {
                    int alphaValue = parcel.readInt();
                    parcelablePaint.alpha = alphaValue;
                    parcelablePaint.setAlpha(alphaValue);
                } catch (Exception ignored) {
                }
                return parcelablePaint;
            case 16:
                // Defaults are set before reading. The placeholder text is overwritten by the
                // later readString, and rotation, selection, colour and alpha are read again
                // further down.
                TextSticker textSticker = new TextSticker(0);
                textSticker.text = "Preview Text";
                textSticker.rotation = 0.0f;
                textSticker.selected = false;
                textSticker.color = TextSticker.DEFAULT_COLOR;
                textSticker.alpha = 255;
                // Position, size, paint, text and both matrices are read without guards, in this
                // exact order. A failure in any of them escapes createFromParcel.
                textSticker.positionX = parcel.readFloat();
                textSticker.positionY = parcel.readFloat();
                textSticker.textSize = parcel.readFloat();
                // The paint is a nested parcelable, so it is rebuilt through ParcelablePaint's own
                // creator, and the anti-aliasing step at the end depends on this reference.
                textSticker.paint = (ParcelablePaint) parcel.readParcelable(ParcelablePaint.class.getClassLoader());
                textSticker.text = parcel.readString();
                textSticker.matrix = (ParcelableMatrix) parcel.readParcelable(ParcelableMatrix.class.getClassLoader());
                textSticker.backupMatrix = (ParcelableMatrix) parcel.readParcelable(ParcelableMatrix.class.getClassLoader());
                // Each trailing field has its own try block. An exception in one assigns that
                // field's fallback, for example a fresh random UUID for uuid, and reading
                // continues with the next field.
                try {
                    textSticker.fontName = parcel.readString();
                } catch (Exception ignored) {
                    textSticker.fontName = null;
                }
                try {
                    textSticker.uuid = parcel.readString();
                } catch (Exception ignored) {
                    textSticker.uuid = UUID.randomUUID().toString();
                }
                try {
                    textSticker.rotation = parcel.readFloat();
                } catch (Exception ignored) {
                    textSticker.rotation = 0.0f;
                }
                // flag is still false here because no earlier kind 16 step touches it, so only a
                // non-zero byte selects the sticker.
                try {
                    if (parcel.readByte() != 0) {
                        flag = true;
                    }
                    textSticker.selected = flag;
                } catch (Exception ignored) {
                    textSticker.selected = false;
                }
                try {
                    textSticker.color = parcel.readInt();
                } catch (Exception ignored) {
                    textSticker.color = TextSticker.DEFAULT_COLOR;
                }
                try {
                    textSticker.alpha = parcel.readInt();
                } catch (Exception ignored) {
                    textSticker.alpha = 255;
                }
                // Anti-aliasing is set again on the paint read above, whatever the nested paint's
                // own creator did.
                textSticker.paint.setAntiAlias(true);
                return textSticker;
            case 17:
                // Fields come back in a fixed order: two position floats, the current matrix, the
                // initial matrix, a resource int and then the sticker id string.
                StickerData stickerItem = new StickerData();
                stickerItem.posX = parcel.readFloat();
                stickerItem.posY = parcel.readFloat();
                stickerItem.matrix = (ParcelableMatrix) parcel.readParcelable(ParcelableMatrix.class.getClassLoader());
                stickerItem.initialMatrix = (ParcelableMatrix) parcel.readParcelable(ParcelableMatrix.class.getClassLoader());
                stickerItem.resourceId = parcel.readInt();
                stickerItem.stickerId = parcel.readString();
                return stickerItem;
            case 18: {
                // readHeader returns the parcel position at which this object's fields end, and
                // the loop below runs until the read position reaches it. Each reader advances the
                // position past the field it consumes.
                int end = FieldReader.readHeader(parcel);
                boolean enabled = false;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits as the field id. For example, a header
                    // of 0x00080002 gives id 2. The full header is still passed to each reader.
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            // Unknown ids are skipped rather than rejected, so fields this code
                            // does not know leave the known ones intact. A known field that is
                            // absent keeps its default, here false or null.
                            FieldReader.skipField(parcel, header);
                        } else {
                            binder = FieldReader.readBinder(parcel, header);
                        }
                    } else {
                        enabled = FieldReader.readBoolean(parcel, header);
                    }
                }
                // checkEnd is called with the same end after the loop, once every field up to that
                // position has been consumed.
                FieldReader.checkEnd(parcel, end);
                return new BinderOptions(enabled, binder);
            }
            case 19:
                // Kind 19 leaves the switch here and continues at the shared DualBinderOptions
                // reader after it, matching the DualBinderOptions array that newArray builds for
                // 19.
                break;
            case 20: {
                int end = FieldReader.readHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            FieldReader.skipField(parcel, header);
                        } else {
                            second = FieldReader.readString(parcel, header);
                        }
                    } else {
                        // Field 1 fills the first string and field 2 the second. Their order in
                        // the stream does not matter, because each is matched by id.
                        first = FieldReader.readString(parcel, header);
                    }
                }
                FieldReader.checkEnd(parcel, end);
                return new StringPairParcel(first, second);
            }
            case 21: {
                int end = FieldReader.readHeader(parcel);
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is read. Id 1 or any other id is skipped, so an absent field 2
                    // yields an IntValueParcel holding 0.
                    if ((char) header != 2) {
                        FieldReader.skipField(parcel, header);
                    } else {
                        number = FieldReader.readInt(parcel, header);
                    }
                }
                FieldReader.checkEnd(parcel, end);
                return new IntValueParcel(number);
            }
            case 22: {
                int end = FieldReader.readHeader(parcel);
                int subCode = 0;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                FieldReader.skipField(parcel, header);
                            } else {
                                message = FieldReader.readString(parcel, header);
                            }
                        } else {
                            subCode = FieldReader.readInt(parcel, header);
                        }
                    } else {
                        // Field 1 goes into the shared intValue local, which starts at 0 on every
                        // call.
                        intValue = FieldReader.readInt(parcel, header);
                    }
                }
                FieldReader.checkEnd(parcel, end);
                return new CodeMessageParcel(intValue, subCode, message);
            }
            case 23: {
                int end = FieldReader.readHeader(parcel);
                int code = 0;
                String message = null;
                String domain = null;
                ErrorParcel cause = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = FieldReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        message = FieldReader.readString(parcel, header);
                    } else if (fieldId == 3) {
                        domain = FieldReader.readString(parcel, header);
                    } else if (fieldId == 4) {
                        // The cause is itself an ErrorParcel read through ErrorParcel.CREATOR, so
                        // a chain of causes is rebuilt recursively, one nested object per level.
                        cause = (ErrorParcel) FieldReader.readParcelable(parcel, header, ErrorParcel.CREATOR);
                    } else if (fieldId != 5) {
                        FieldReader.skipField(parcel, header);
                    } else {
                        binder = FieldReader.readBinder(parcel, header);
                    }
                }
                FieldReader.checkEnd(parcel, end);
                return new ErrorParcel(code, message, domain, cause, binder);
            }
            case 24: {
                int end = FieldReader.readHeader(parcel);
                // A missing id leaves its value at 0. For example, a stream with only field 2
                // gives first 0 and second set.
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        first = FieldReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        FieldReader.skipField(parcel, header);
                    } else {
                        second = FieldReader.readInt(parcel, header);
                    }
                }
                FieldReader.checkEnd(parcel, end);
                return new IntPairParcel(first, second);
            }
            case 25: {
                int end = FieldReader.readHeader(parcel);
                String query = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 15 is read, and every other id is skipped. The same QueryParcel is
                    // also nested as field 10 of kind 27.
                    if ((char) header != 15) {
                        FieldReader.skipField(parcel, header);
                    } else {
                        query = FieldReader.readString(parcel, header);
                    }
                }
                FieldReader.checkEnd(parcel, end);
                return new QueryParcel(query);
            }
            case 26: {
                int end = FieldReader.readHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The ids start at 2, so a field with id 1 is skipped, as is any id above 4.
                    if (fieldId == 2) {
                        firstFlag = FieldReader.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        secondFlag = FieldReader.readBoolean(parcel, header);
                    } else if (fieldId != 4) {
                        FieldReader.skipField(parcel, header);
                    } else {
                        thirdFlag = FieldReader.readBoolean(parcel, header);
                    }
                }
                FieldReader.checkEnd(parcel, end);
                return new FlagsParcel(firstFlag, secondFlag, thirdFlag);
            }
            case 27: {
                int end = FieldReader.readHeader(parcel);
                int versionCode = 0;
                Bundle extras = null;
                ArrayList keywords = null;
                String providedId = null;
                int mode = 0;
                QueryParcel query = null;
                Location location = null;
                String contentUrl = null;
                Bundle networkExtras = null;
                Bundle targeting = null;
                ArrayList exclusions = null;
                String agent = null;
                String packageName = null;
                StringPairParcel pair = null;
                String rating = null;
                ArrayList urls = null;
                boolean manualFlag = false;
                String adString = null;
                boolean familyFlag = false;
                int consentTag = 0;
                int timeoutMillis = 0;
                int extraCode = 0;
                // This reads ids 1 to 25, and any other id goes to skipField. Field 2 uses the
                // shared longValue, field 6 the shared flag and field 7 the shared intValue, and
                // all three start at zero for this call.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = FieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            longValue = FieldReader.readLong(parcel, header);
                            break;
                        case 3:
                            extras = FieldReader.readBundle(parcel, header);
                            break;
                        case 4:
                            mode = FieldReader.readInt(parcel, header);
                            break;
                        case 5:
                            keywords = FieldReader.readList(parcel, header);
                            break;
                        case 6:
                            flag = FieldReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            intValue = FieldReader.readInt(parcel, header);
                            break;
                        case 8:
                            manualFlag = FieldReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            providedId = FieldReader.readString(parcel, header);
                            break;
                        case 10:
                            // Fields 10 and 19 are nested objects whose own creators run inside
                            // this loop, each reading only up to its own end marker.
                            query = (QueryParcel) FieldReader.readParcelable(parcel, header, QueryParcel.CREATOR);
                            break;
                        case 11:
                            location = (Location) FieldReader.readParcelable(parcel, header, Location.CREATOR);
                            break;
                        case 12:
                            contentUrl = FieldReader.readString(parcel, header);
                            break;
                        case 13:
                            networkExtras = FieldReader.readBundle(parcel, header);
                            break;
                        case 14:
                            targeting = FieldReader.readBundle(parcel, header);
                            break;
                        case 15:
                            exclusions = FieldReader.readList(parcel, header);
                            break;
                        case 16:
                            agent = FieldReader.readString(parcel, header);
                            break;
                        case 17:
                            packageName = FieldReader.readString(parcel, header);
                            break;
                        case 18:
                            familyFlag = FieldReader.readBoolean(parcel, header);
                            break;
                        case 19:
                            pair = (StringPairParcel) FieldReader.readParcelable(parcel, header, StringPairParcel.CREATOR);
                            break;
                        case 20:
                            consentTag = FieldReader.readInt(parcel, header);
                            break;
                        case 21:
                            rating = FieldReader.readString(parcel, header);
                            break;
                        case 22:
                            urls = FieldReader.readList(parcel, header);
                            break;
                        case 23:
                            timeoutMillis = FieldReader.readInt(parcel, header);
                            break;
                        case 24:
                            adString = FieldReader.readString(parcel, header);
                            break;
                        case 25:
                            extraCode = FieldReader.readInt(parcel, header);
                            break;
                        default:
                            FieldReader.skipField(parcel, header);
                            break;
                    }
                }
                FieldReader.checkEnd(parcel, end);
                // The constructor arguments follow field-id order from 1 to 25, so adding a field
                // means extending the switch and this argument list together.
                return new RequestParcel(versionCode, longValue, extras, mode, keywords, flag, intValue, manualFlag, providedId, query, location, contentUrl, networkExtras, targeting, exclusions, agent, packageName, familyFlag, pair, consentTag, rating, urls, timeoutMillis, adString, extraCode);
            }
            case 28: {
                int end = FieldReader.readHeader(parcel);
                String label = null;
                int height = 0;
                int heightPx = 0;
                boolean fullScreen = false;
                int width = 0;
                int widthPx = 0;
                SizeParcel[] children = null;
                boolean fluid = false;
                boolean nativeFormat = false;
                boolean adaptive = false;
                boolean inline = false;
                boolean anchored = false;
                boolean custom = false;
                boolean sticky = false;
                boolean preferred = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 16 are read, and id 1 and anything above 16 are skipped. The
                    // constructor below receives them in the same id order.
                    switch ((char) header) {
                        case 2:
                            label = FieldReader.readString(parcel, header);
                            break;
                        case 3:
                            height = FieldReader.readInt(parcel, header);
                            break;
                        case 4:
                            heightPx = FieldReader.readInt(parcel, header);
                            break;
                        case 5:
                            fullScreen = FieldReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            width = FieldReader.readInt(parcel, header);
                            break;
                        case 7:
                            widthPx = FieldReader.readInt(parcel, header);
                            break;
                        case 8:
                            // Field 8 is a typed array of SizeParcel, so nested sizes are rebuilt
                            // by that type's creator.
                            children = (SizeParcel[]) FieldReader.readTypedArray(parcel, header, SizeParcel.CREATOR);
                            break;
                        case 9:
                            fluid = FieldReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            nativeFormat = FieldReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            adaptive = FieldReader.readBoolean(parcel, header);
                            break;
                        case 12:
                            inline = FieldReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            anchored = FieldReader.readBoolean(parcel, header);
                            break;
                        case 14:
                            custom = FieldReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            sticky = FieldReader.readBoolean(parcel, header);
                            break;
                        case 16:
                            preferred = FieldReader.readBoolean(parcel, header);
                            break;
                        default:
                            FieldReader.skipField(parcel, header);
                            break;
                    }
                }
                FieldReader.checkEnd(parcel, end);
                return new SizeParcel(label, height, heightPx, fullScreen, width, widthPx, children, fluid, nativeFormat, adaptive, inline, anchored, custom, sticky, preferred);
            }
            // Any kind outside 0 to 28 lands here. Ids 1 to 4 are read, and field 4 goes into the
            // shared longValue.
            default: {
                int end = FieldReader.readHeader(parcel);
                int first = 0;
                int second = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        first = FieldReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        second = FieldReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        text = FieldReader.readString(parcel, header);
                    } else if (fieldId != 4) {
                        FieldReader.skipField(parcel, header);
                    } else {
                        longValue = FieldReader.readLong(parcel, header);
                    }
                }
                FieldReader.checkEnd(parcel, end);
                // The argument order differs from id order: the long from id 4 comes before the
                // text from id 3.
                return new InfoParcel(first, second, longValue, text);
            }
        }
        // This point is reached only for kind 19. Id 1 goes into the shared flag and ids 2 and 3
        // into two binders, and any other id is skipped.
        int end = FieldReader.readHeader(parcel);
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                flag = FieldReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                firstBinder = FieldReader.readBinder(parcel, header);
            } else if (fieldId != 3) {
                FieldReader.skipField(parcel, header);
            } else {
                secondBinder = FieldReader.readBinder(parcel, header);
            }
        }
        FieldReader.checkEnd(parcel, end);
        return new DualBinderOptions(flag, firstBinder, secondBinder);
    }

    /**
     * Each kind maps to the same class that createFromParcel builds for it, so a typed array made
     * here can hold the objects that creator reads.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ActivityResult[size];
            case 1:
                return new IntentSenderRequest[size];
            case 2:
                return new FlagSavedState[size];
            case 3:
                return new IntSavedState[size];
            case 4:
                return new SavedBackStackEntry[size];
            case 5:
                return new LaunchedForResultEntry[size];
            case 6:
                return new SavedFragmentManager[size];
            case 7:
                return new SavedFragment[size];
            case 8:
                return new AnchorSavedState[size];
            case 9:
                return new SpanItem[size];
            case 10:
                return new SpanSavedState[size];
            case 11:
                return new ParcelImpl[size];
            case 12:
                return new PositionSavedState[size];
            case 13:
                return new SerializableParcelable[size];
            case 14:
                return new ParcelableMatrix[size];
            case 15:
                return new ParcelablePaint[size];
            case 16:
                return new TextSticker[size];
            case 17:
                return new StickerData[size];
            case 18:
                return new BinderOptions[size];
            case 19:
                return new DualBinderOptions[size];
            case 20:
                return new StringPairParcel[size];
            case 21:
                return new IntValueParcel[size];
            case 22:
                return new CodeMessageParcel[size];
            case 23:
                return new ErrorParcel[size];
            case 24:
                return new IntPairParcel[size];
            case 25:
                return new QueryParcel[size];
            case 26:
                return new FlagsParcel[size];
            case 27:
                return new RequestParcel[size];
            case 28:
                return new SizeParcel[size];
            // As in createFromParcel, every kind outside 0 to 28 is treated as InfoParcel.
            default:
                return new InfoParcel[size];
        }
    }
}
