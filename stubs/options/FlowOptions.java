// Stand-in for the Play billing library's subscription update options.
package options;

public final class FlowOptions {
    public final int mode;

    public FlowOptions(int mode) {
        this.mode = mode;
    }
}
