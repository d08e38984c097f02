/*
 * Mutable 2D point with value equality; plus returns a new point, while set and setFrom overwrite
 * this one in place.
 */
package zoom;

import app.support.EventDispatcher;

public final class AbsolutePoint
{
    public float x;
    public float y;

    public AbsolutePoint()
    {
        this(0.0F, 0.0F);
    }

    public AbsolutePoint(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * Sums coordinates into a new point and leaves both operands unchanged; for example, (1, 2)
     * plus (3, 4) gives (4, 6).
     */
    public final AbsolutePoint plus(AbsolutePoint absolutepoint)
    {
        EventDispatcher.checkNotNullParameter("absolutePoint", absolutepoint);
        return new AbsolutePoint(x + absolutepoint.x, y + absolutepoint.y);
    }

    public final void setFrom(AbsolutePoint absolutepoint)
    {
        set(absolutepoint.x, absolutepoint.y);
    }

    /**
     * Takes boxed floats; setFrom autoboxes its coordinates to call this.
     */
    public final void set(Float float1, Float float2)
    {
        EventDispatcher.checkNotNullParameter("x", float1);
        EventDispatcher.checkNotNullParameter("y", float2);
        x = float1.floatValue();
        y = float2.floatValue();
    }

    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (!(obj instanceof AbsolutePoint))
        {
            return false;
        }

        obj = (AbsolutePoint)obj;

        // Float.compare makes NaN equal NaN and tells 0.0 from -0.0, unlike ==.
        if (Float.compare(x, ((AbsolutePoint) (obj)).x) != 0)
        {
            return false;
        }

        return Float.compare(y, ((AbsolutePoint) (obj)).y) == 0;
    }

    public final int hashCode()
    {
        // Computes 31 * hash(x) + hash(y), which agrees with equals because both go by the float
        // bit patterns.
        return Float.hashCode(y) + (Float.hashCode(x) * 31);
    }

    public final String toString()
    {
        return (new StringBuilder()).append("AbsolutePoint(x=").append(x).append(", y=").append(y).append(")").toString();
    }
}
