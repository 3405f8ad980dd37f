#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes, each res/ kept for
# aapt), then has Debian's aapt make R for every package that uses one and the resource apk that
# Robolectric reads. The one argument is the build folder (target by default).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
APP=com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res=() assets=()
packages=(com.telvivo.AdmobApplovin app.textedit app.sticker com.telvivo.mytext com.telvivo.creationlibrary
    com.dordador.photo.effect)
for aar in "$T"/aar/*.aar; do
    dir="$T/aar-x/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
[ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$T/resources.ap_")
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP
PROPS
