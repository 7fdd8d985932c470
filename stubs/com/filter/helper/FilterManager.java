// Stand-in for FilterManager of the maker's filter library (com.filter), which can't be had: the
// list of colour filters, type 0 being the identity ("Original"). Each filter's name is a string
// resource of the app.
package com.filter.helper;

import android.content.Context;

import com.filter.base.GPUImageFilter;
import com.misalia.portrainphotospiral.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FilterManager {

    private static volatile FilterManager instance;

    private final List<Integer> types = new ArrayList<>();
    private final List<GPUImageFilter> filters = new ArrayList<>();
    private final List<Integer> names = new ArrayList<>();

    private FilterManager() {
        add(R.string.filter_original, null);
        add(R.string.filter_mono, new float[]{
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0, 0, 0, 1, 0});
        add(R.string.filter_sepia, new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
        add(R.string.filter_warm, new float[]{
                1.1f, 0, 0, 0, 10,
                0, 1.0f, 0, 0, 0,
                0, 0, 0.85f, 0, 0,
                0, 0, 0, 1, 0});
        add(R.string.filter_cool, new float[]{
                0.85f, 0, 0, 0, 0,
                0, 1.0f, 0, 0, 0,
                0, 0, 1.1f, 0, 10,
                0, 0, 0, 1, 0});
        add(R.string.filter_contrast, new float[]{
                1.3f, 0, 0, 0, -38.4f,
                0, 1.3f, 0, 0, -38.4f,
                0, 0, 1.3f, 0, -38.4f,
                0, 0, 0, 1, 0});
        add(R.string.filter_fade, new float[]{
                0.8f, 0, 0, 0, 40,
                0, 0.8f, 0, 0, 40,
                0, 0, 0.8f, 0, 40,
                0, 0, 0, 1, 0});
        add(R.string.filter_invert, new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
    }

    private void add(int name, float[] colorMatrix) {
        types.add(types.size());
        filters.add(new GPUImageFilter(colorMatrix));
        names.add(name);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new FilterManager();
        }
    }

    public static FilterManager getInstance() {
        return instance;
    }

    public List<Integer> getTypes() {
        return Collections.unmodifiableList(types);
    }

    public GPUImageFilter getFilter(int type) {
        return filters.get(type);
    }

    /** The string resource naming the filter. */
    public int getFilterName(int type) {
        return names.get(type);
    }
}
