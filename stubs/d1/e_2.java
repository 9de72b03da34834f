// Stand-in for the shrunk Mobile Ads AdSize: width and height in dp.
package d1;

public final class e_2 {
    public static final e_2 p = new e_2(320, 50);
    public final int width;
    public final int height;
    public int e;
    public boolean d;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
