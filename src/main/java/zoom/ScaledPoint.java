/*
 * Mutable 2D point in scaled units with value equality; toAbsolute converts it to an AbsolutePoint
 * by dividing by the scale.
 */
package zoom;

public final class ScaledPoint
{
    public float x;
    public float y;

    public ScaledPoint()
    {
        this(0.0F, 0.0F);
    }

    public ScaledPoint(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * Divides both coordinates by scale, so scale 2 and (40, 10) give (20, 5); under float
     * division, scale 0 yields infinities, or NaN for a zero coordinate.
     */
    public static AbsolutePoint toAbsolute(float scale, ScaledPoint scaledPoint)
    {
        AbsolutePoint absolutepoint = new AbsolutePoint(0.0F, 0.0F);
        scaledPoint.getClass();
        absolutepoint.set(scaledPoint.x / scale, scaledPoint.y / scale);
        return absolutepoint;
    }

    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (!(obj instanceof ScaledPoint))
        {
            return false;
        }

        obj = (ScaledPoint)obj;

        // Compared with Float.compare, as in AbsolutePoint, so NaN equals NaN.
        if (Float.compare(x, ((ScaledPoint) (obj)).x) != 0)
        {
            return false;
        }

        return Float.compare(y, ((ScaledPoint) (obj)).y) == 0;
    }

    public final int hashCode()
    {
        return Float.hashCode(y) + (Float.hashCode(x) * 31);
    }

    public final String toString()
    {
        return (new StringBuilder()).append("ScaledPoint(x=").append(x).append(", y=").append(y).append(")").toString();
    }

}
