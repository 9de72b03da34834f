// Stand-in for a library tracking task.
package tracking;

public interface TrackerTask {
    void execute();
}
