// Stand-in for a Play services API client.
package client;

public interface ApiClient {
    void disconnect(String reason);
}
