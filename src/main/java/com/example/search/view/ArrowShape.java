/*
 * Supplies triangular shapes for the popup arrow: createArrow builds a closed three-point path
 * inside a width by height box. The tip is at the bottom centre when pointingDown is true and at
 * the top centre otherwise.
 */
package com.example.search.view;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;

public final class ArrowShape extends PathShape {
    private Path path;

    private ArrowShape(Path path, float width, float height) {
        super(path, width, height);
        this.path = path;
    }

    public static ArrowShape createArrow(float width, float height, boolean pointingDown) {
        Path arrowPath = new Path();
        if (pointingDown) {
            arrowPath.moveTo(0.0F, 0.0F);
            arrowPath.lineTo(width / 2.0F, height);
            arrowPath.lineTo(width, 0.0F);
            arrowPath.close();
        } else {
            arrowPath.moveTo(0.0F, height);
            arrowPath.lineTo(width, height);
            arrowPath.lineTo(width / 2.0F, 0.0F);
            arrowPath.close();
        }
        return new ArrowShape(arrowPath, width, height);
    }

    /**
     * Gives the outline the same triangle, so an elevation shadow follows the arrow rather than
     * its bounding box.
     */
    public final void getOutline(Outline outline) {
        outline.setConvexPath(this.path);
    }
}
