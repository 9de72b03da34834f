// Stand-in for the User Messaging Platform's consent form loader.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormLoader {
    public final AtomicReference<FormLoadListener> loadListener = new AtomicReference<>();
}
