// Stand-in for PhotoEditor of the PhotoEditor library: the served build is a Kotlin interface
// without getCountSizeDraw, changeSize, getBrushDrawingView, canUndo and canRedo, and the code
// uses both the getter and the property form of these, so this is a Java class. It drives the
// PhotoEditorView's drawing layer: brush colour and size, draw or erase, undo and redo of strokes.
package ja.burhanrashid52.photoeditor;

import android.content.Context;

public class PhotoEditor {

    private final BrushDrawingView brushDrawingView;

    private PhotoEditor(Builder builder) {
        brushDrawingView = builder.photoEditorView.getMbrush();
    }

    public void setBrushColor(int color) {
        brushDrawingView.setBrushColor(color);
    }

    /** Sets the stroke width in pixels and switches to drawing. */
    public void setBrushSize(float size) {
        brushDrawingView.setBrushSize(size);
        brushDrawingView.setEraser(false);
    }

    /** Switches to erasing, with the current size. */
    public void brushEraser() {
        brushDrawingView.setEraser(true);
    }

    /** Sets the width of the tool in use, drawing or erasing, and of its preview circle. */
    public void changeSize(int size) {
        brushDrawingView.setBrushSize(size);
    }

    public boolean undo() {
        return brushDrawingView.undo();
    }

    public boolean redo() {
        return brushDrawingView.redo();
    }

    public boolean canUndo() {
        return brushDrawingView.canUndo();
    }

    public boolean canRedo() {
        return brushDrawingView.canRedo();
    }

    /** The number of strokes currently drawn (undone ones not counted). */
    public int getCountSizeDraw() {
        return brushDrawingView.getStrokeCount();
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    public static class Builder {

        private final PhotoEditorView photoEditorView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.photoEditorView = photoEditorView;
        }

        /** This stand-in has no text layers, so there is nothing to scale. */
        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
