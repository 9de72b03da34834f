// Stand-in for the shrunk AndroidX WebKit web message listener.
package w0;

public interface d {
}
