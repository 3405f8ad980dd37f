// Stand-in for GPUImage's GPUImageFilter (renamed EffectFilter): no shader runs here, it keeps its intensity.
package filters;

public class EffectFilter {
    /** Percent, set by the intensity control. */
    public int intensity = 50;

    public EffectFilter() {
    }
}
