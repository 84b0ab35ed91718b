/*
 * The points where an edge leaves its source and reaches its target.
 */
package app.layout;

import app.geom.Point;

/**
 * Mutable, unlike Point: a stage moves an end by setting a new Point here, and LayoutGraph hands
 * out this same object per edge.
 */
public class EdgeEndpoints {
    /**
     * LayoutGraph starts it at the source node's centre when it creates the edge.
     */
    private Point sourcePoint;
    private Point targetPoint;

    public EdgeEndpoints(Point sourcePoint, Point targetPoint) {
        this.sourcePoint = sourcePoint;
        this.targetPoint = targetPoint;
    }

    public Point getSourcePoint() {
        return sourcePoint;
    }

    public void setSourcePoint(Point sourcePoint) {
        this.sourcePoint = sourcePoint;
    }

    public Point getTargetPoint() {
        return targetPoint;
    }

    public void setTargetPoint(Point targetPoint) {
        this.targetPoint = targetPoint;
    }
}
