// Stand-in for an AndroidX animated drawable.
package drawable;

import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable {

    public abstract void update(boolean animate);
}
