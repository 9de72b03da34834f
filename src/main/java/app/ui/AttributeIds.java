/*
 * Exposes one static table of styleable attribute resource ids for lookup by array index.
 */
package app.ui;

/**
 * Abstract, so it cannot be instantiated directly; callers read the static array.
 */
public abstract class AttributeIds {
    // Styleable attribute resource ids
    public static final int[] attributeIds = {
        16842948, 16842987, 16842993,
        2130969100, 2130969101, 2130969102, 2130969103,
        2130969104, 2130969261, 2130969575, 2130969636, 2130969651
    };
}
