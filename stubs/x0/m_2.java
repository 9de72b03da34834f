// Stand-in for the shrunk AndroidX WebKit feature list: the WebView here lacks the web message
// listener feature.
package x0;

public final class m_2 {
    public static final m_2 c = new m_2();

    /** Whether the WebView supports the feature. */
    public boolean b() {
        return false;
    }
}
