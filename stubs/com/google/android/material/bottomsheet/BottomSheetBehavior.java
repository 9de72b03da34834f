// Stand-in for Material's BottomSheetBehavior.
package com.google.android.material.bottomsheet;

import drag.DragHelper;

/**
 * Abstract with no superclass here, unlike Material's concrete class, which extends
 * CoordinatorLayout.Behavior.
 */
public abstract class BottomSheetBehavior {
    public DragHelper M_3;
    public int L;

    public abstract void C(int state);
}
