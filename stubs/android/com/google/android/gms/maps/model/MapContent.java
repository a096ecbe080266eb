// Stand-in for Google Maps Android API (com.google.android.gms:play-services-maps): what a GoogleMap holds (markers, circles, polylines, tile overlays, style) and its plain drawing; no vendor counterpart.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.maps.Projection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the shapes a GoogleMap was given, in the order added, until they are removed or the map
 * is cleared, and draws them on a plain background: tile overlays, circles, polylines, markers.
 */
public final class MapContent {

    private static final int DEFAULT_BACKGROUND = 0xFFE9E5DC;
    private static final double MAX_LATITUDE = 85.05112878;

    private final Runnable onChange;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private int background = DEFAULT_BACKGROUND;

    /** @param onChange run after every change, to redraw the map */
    public MapContent(Runnable onChange) {
        this.onChange = onChange;
    }

    // region Web Mercator: the world is the square [0, 1] x [0, 1], x eastwards, y southwards

    public static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    public static double worldY(double latitude) {
        double phi = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1.0 - Math.log(Math.tan(phi) + 1.0 / Math.cos(phi)) / Math.PI) / 2.0;
    }

    public static LatLng latLngAt(double x, double y) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
        return new LatLng(latitude, x * 360.0 - 180.0);
    }

    // endregion

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        changed();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        changed();
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        changed();
        return polyline;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(this, options);
        tileOverlays.add(overlay);
        changed();
        return overlay;
    }

    /** Removes every marker, circle, polyline and tile overlay. */
    public void clear() {
        markers.clear();
        circles.clear();
        polylines.clear();
        tileOverlays.clear();
        changed();
    }

    /** Drops the tiles every overlay has cached. */
    public void clearTileCaches() {
        for (TileOverlay overlay : tileOverlays) {
            overlay.clearTileCache();
        }
    }

    /**
     * Applies a style (null: the default look). The style must be a JSON array of rules; its
     * landscape geometry colour, if it sets one, becomes the background.
     *
     * @return false when the style cannot be parsed, which leaves the current style in place
     */
    public boolean setStyle(MapStyleOptions style) {
        // Of the whole style only landscape geometry colours are read, the last one found winning,
        // and used as the background; the library applies every rule to roads, water, labels and
        // other features.
        int color = DEFAULT_BACKGROUND;
        if (style != null) {
            try {
                JSONArray rules = new JSONArray(style.getJson());
                for (int i = 0; i < rules.length(); i++) {
                    JSONObject rule = rules.getJSONObject(i);
                    String feature = rule.optString("featureType", "all");
                    String element = rule.optString("elementType", "all");
                    boolean landscape = feature.equals("all") || feature.startsWith("landscape");
                    boolean geometry = element.equals("all") || element.startsWith("geometry");
                    JSONArray stylers = rule.optJSONArray("stylers");
                    for (int j = 0; landscape && geometry && stylers != null && j < stylers.length(); j++) {
                        String value = stylers.getJSONObject(j).optString("color", null);
                        if (value != null) {
                            color = Color.parseColor(value);
                        }
                    }
                }
            } catch (JSONException | IllegalArgumentException e) {
                return false;
            }
        }
        background = color;
        changed();
        return true;
    }

    void changed() {
        onChange.run();
    }

    void remove(Object shape) {
        if (markers.remove(shape) | circles.remove(shape) | polylines.remove(shape) | tileOverlays.remove(shape)) {
            changed();
        }
    }

    /** The topmost marker whose image covers the screen point, or null. */
    public Marker markerAt(Context context, Projection projection, float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (markerBounds(context, projection, marker).contains(x, y)) {
                return marker;
            }
        }
        return null;
    }

    public void draw(Canvas canvas, Context context, Projection projection, float zoom, int width, int height) {
        // Only this flat colour stands for the base map, where the library draws roads, water and
        // labels; the camera's tilt and bearing are also ignored, as the projection uses only
        // target and zoom.
        canvas.drawColor(background);
        for (TileOverlay overlay : tileOverlays) {
            drawTiles(canvas, projection, overlay, zoom, width, height);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Circle circle : circles) {
            CircleOptions options = circle.getOptions();
            Point center = projection.toScreenLocation(options.getCenter());
            // One meter of longitude shrinks with the cosine of the latitude.
            double degrees = options.getRadius() / (111_320.0 * Math.cos(Math.toRadians(options.getCenter().latitude)));
            Point edge = projection.toScreenLocation(new LatLng(options.getCenter().latitude, options.getCenter().longitude + degrees));
            float radius = Math.abs(edge.x - center.x);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(options.getFillColor());
            canvas.drawCircle(center.x, center.y, radius, paint);
            if (options.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(options.getStrokeWidth());
                paint.setColor(options.getStrokeColor());
                canvas.drawCircle(center.x, center.y, radius, paint);
            }
        }
        for (Polyline polyline : polylines) {
            PolylineOptions options = polyline.getOptions();
            List<LatLng> points = polyline.getPoints();
            if (points.size() < 2) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                Point point = projection.toScreenLocation(points.get(i));
                if (i == 0) {
                    path.moveTo(point.x, point.y);
                } else {
                    path.lineTo(point.x, point.y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(options.getWidth());
            paint.setColor(options.getColor());
            paint.setStrokeJoin(options.getJointType() == JointType.ROUND ? Paint.Join.ROUND
                    : Paint.Join.MITER);
            canvas.drawPath(path, paint);
        }
        for (Marker marker : markers) {
            RectF bounds = markerBounds(context, projection, marker);
            Point anchor = projection.toScreenLocation(marker.getPosition());
            canvas.save();
            canvas.rotate(marker.getRotation(), anchor.x, anchor.y);
            if (marker.getIcon() != null) {
                canvas.drawBitmap(marker.getIcon().toBitmap(context), null, bounds, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                // With no icon this stub draws a red disc 24 dp across, where the library shows
                // its red pin; anchor and rotation still apply.
                canvas.drawOval(bounds, paint);
            }
            canvas.restore();
        }
    }

    private static RectF markerBounds(Context context, Projection projection, Marker marker) {
        float width;
        float height;
        if (marker.getIcon() != null) {
            Bitmap image = marker.getIcon().toBitmap(context);
            width = image.getWidth();
            height = image.getHeight();
        } else {
            width = height = 24 * context.getResources().getDisplayMetrics().density;
        }
        Point anchor = projection.toScreenLocation(marker.getPosition());
        float left = anchor.x - marker.getAnchorU() * width;
        float top = anchor.y - marker.getAnchorV() * height;
        return new RectF(left, top, left + width, top + height);
    }

    /** Draws the overlay's tiles of the zoom level nearest below the camera's that cover the screen. */
    private static void drawTiles(Canvas canvas, Projection projection, TileOverlay overlay, float zoom, int width, int height) {
        int level = Math.max(0, Math.min(22, (int) Math.floor(zoom)));
        int count = 1 << level;
        LatLng topLeft = projection.fromScreenLocation(new Point(0, 0));
        LatLng bottomRight = projection.fromScreenLocation(new Point(width, height));
        int minX = clamp((int) Math.floor(worldX(topLeft.longitude) * count), count);
        int maxX = clamp((int) Math.floor(worldX(bottomRight.longitude) * count), count);
        int minY = clamp((int) Math.floor(worldY(topLeft.latitude) * count), count);
        int maxY = clamp((int) Math.floor(worldY(bottomRight.latitude) * count), count);
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                Bitmap tile = overlay.tile(x, y, level);
                if (tile == null) {
                    continue;
                }
                Point from = projection.toScreenLocation(latLngAt((double) x / count, (double) y / count));
                // The far corner is found from the tile's middle, which never wraps round the world.
                Point middle = projection.toScreenLocation(latLngAt((x + 0.5) / count, (y + 0.5) / count));
                canvas.drawBitmap(tile, null, new Rect(from.x, from.y, 2 * middle.x - from.x, 2 * middle.y - from.y), null);
            }
        }
    }

    private static int clamp(int index, int count) {
        return Math.max(0, Math.min(count - 1, index));
    }
}
