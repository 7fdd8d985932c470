/*
 * Maps layout resource ids and root-view tags to the generated binding classes, and maps binding
 * variable ids back to their names. getDataBinder takes an R.layout id and converts it to a small
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view's tag is the
 * exact "layout/<name>_0" string for that layout before building the matching *BindingImpl.
 * getLayoutId goes the other way, from a tag string back to the R.layout id. convertBrIdToString
 * names a BR id. collectDependencies supplies the base adapters mapper. All lookup tables are
 * static and are filled once, when their class is loaded.
 */
package com.misalia.portrainphotospiral;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misalia.portrainphotospiral.databinding.ActivityMainBindingImpl;
import com.misalia.portrainphotospiral.databinding.FragmentBlurPhotoBindingImpl;
import com.misalia.portrainphotospiral.databinding.FragmentChooseTypeEditBindingImpl;
import com.misalia.portrainphotospiral.databinding.FragmentCropPhotoBindingImpl;
import com.misalia.portrainphotospiral.databinding.FragmentDripBindingImpl;
import com.misalia.portrainphotospiral.databinding.FragmentSelectPhotoEditBindingImpl;
import com.misalia.portrainphotospiral.databinding.FragmentShareSaveBindingImpl;
import com.misalia.portrainphotospiral.databinding.FragmentSpiralBindingImpl;
import com.misalia.portrainphotospiral.databinding.FragmentTiTokTrendBindingImpl;
import com.misalia.portrainphotospiral.databinding.ItemFolderBindingImpl;
import com.misalia.portrainphotospiral.databinding.ItemGalleryBindingImpl;
import com.misalia.portrainphotospiral.databinding.ItemMenuBindingImpl;
import com.misalia.portrainphotospiral.databinding.ItemRatioBindingImpl;
import com.misalia.portrainphotospiral.databinding.ItemSpiralBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run 1 to 14 and skip 0, because SparseIntArray.get returns 0 for a missing
   * key. A result above 0 therefore always means the layout is in the table.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTBLURPHOTO = 2;

  private static final int LAYOUT_FRAGMENTCHOOSETYPEEDIT = 3;

  private static final int LAYOUT_FRAGMENTCROPPHOTO = 4;

  private static final int LAYOUT_FRAGMENTDRIP = 5;

  private static final int LAYOUT_FRAGMENTSELECTPHOTOEDIT = 6;

  private static final int LAYOUT_FRAGMENTSHARESAVE = 7;

  private static final int LAYOUT_FRAGMENTSPIRAL = 8;

  private static final int LAYOUT_FRAGMENTTITOKTREND = 9;

  private static final int LAYOUT_ITEMFOLDER = 10;

  private static final int LAYOUT_ITEMGALLERY = 11;

  private static final int LAYOUT_ITEMMENU = 12;

  private static final int LAYOUT_ITEMRATIO = 13;

  private static final int LAYOUT_ITEMSPIRAL = 14;

  /**
   * Keys are R.layout ids and values are the LAYOUT_* constants above. The capacity of 14 equals
   * the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // This block runs once at class initialization, so the table is full before any getDataBinder
    // call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.portrainphotospiral.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.portrainphotospiral.R.layout.fragment_blur_photo, LAYOUT_FRAGMENTBLURPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.portrainphotospiral.R.layout.fragment_choose_type_edit, LAYOUT_FRAGMENTCHOOSETYPEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.portrainphotospiral.R.layout.fragment_crop_photo, LAYOUT_FRAGMENTCROPPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.portrainphotospiral.R.layout.fragment_drip, LAYOUT_FRAGMENTDRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.portrainphotospiral.R.layout.fragment_select_photo_edit, LAYOUT_FRAGMENTSELECTPHOTOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.portrainphotospiral.R.layout.fragment_share_save, LAYOUT_FRAGMENTSHARESAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.portrainphotospiral.R.layout.fragment_spiral, LAYOUT_FRAGMENTSPIRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.portrainphotospiral.R.layout.fragment_ti_tok_trend, LAYOUT_FRAGMENTTITOKTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.portrainphotospiral.R.layout.item_folder, LAYOUT_ITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.portrainphotospiral.R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.portrainphotospiral.R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.portrainphotospiral.R.layout.item_ratio, LAYOUT_ITEMRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.misalia.portrainphotospiral.R.layout.item_spiral, LAYOUT_ITEMSPIRAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table gives 0. That skips the whole switch and ends at the null
    // return, so foreign layouts never reach the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of a known layout must carry a tag. A null tag throws a RuntimeException
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only one exact tag string. Example: R.layout.activity_main maps to local
      // id 1. The tag must then equal "layout/activity_main_0" to get an ActivityMainBindingImpl.
      // Any other tag, such as a different suffix, throws IllegalArgumentException naming the
      // layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLURPHOTO: {
          if ("layout/fragment_blur_photo_0".equals(tag)) {
            return new FragmentBlurPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blur_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSETYPEEDIT: {
          if ("layout/fragment_choose_type_edit_0".equals(tag)) {
            return new FragmentChooseTypeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_type_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPPHOTO: {
          if ("layout/fragment_crop_photo_0".equals(tag)) {
            return new FragmentCropPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIP: {
          if ("layout/fragment_drip_0".equals(tag)) {
            return new FragmentDripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPHOTOEDIT: {
          if ("layout/fragment_select_photo_edit_0".equals(tag)) {
            return new FragmentSelectPhotoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_photo_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARESAVE: {
          if ("layout/fragment_share_save_0".equals(tag)) {
            return new FragmentShareSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_save is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPIRAL: {
          if ("layout/fragment_spiral_0".equals(tag)) {
            return new FragmentSpiralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spiral is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTITOKTREND: {
          if ("layout/fragment_ti_tok_trend_0".equals(tag)) {
            return new FragmentTiTokTrendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ti_tok_trend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDER: {
          if ("layout/item_folder_0".equals(tag)) {
            return new ItemFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERY: {
          if ("layout/item_gallery_0".equals(tag)) {
            return new ItemGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATIO: {
          if ("layout/item_ratio_0".equals(tag)) {
            return new ItemRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPIRAL: {
          if ("layout/item_spiral_0".equals(tag)) {
            return new ItemSpiralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spiral is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. Every local id
    // from 1 to 14 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below never indexes an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws the same RuntimeException
      // as the single-view overload. Otherwise the method returns null whatever the tag is.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check in getDataBinder; for example, "layout/item_menu_0"
    // gives R.layout.item_menu. An unknown tag makes HashMap.get return null. The ternary turns
    // that into 0 rather than unboxing null, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name that matches a BR constant; for example, 9 gives "spiralVmd". Ids outside 0
    // to 10 make SparseArray.get return null, and that null is passed to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one dependency, the mapper from the data binding base adapters
    // library, so its initial capacity is 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static holder, this class is initialized only on first access, which here is the
   * first call to convertBrIdToString. Its table is not built until then.
   */
  private static class InnerBrLookup {
    /**
     * The keys 0 to 10 and their names mirror the BR constants one for one. A new BR field needs a
     * matching entry here, or convertBrIdToString returns null for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "blurVMD");
      sKeys.put(2, "dataImageGallery");
      sKeys.put(3, "dripVdm");
      sKeys.put(4, "fgmCrop");
      sKeys.put(5, "fgmSelectPhoto");
      sKeys.put(6, "fgmTypeEdit");
      sKeys.put(7, "itemFolder");
      sKeys.put(8, "itemRatio");
      sKeys.put(9, "spiralVmd");
      sKeys.put(10, "vmd");
    }
  }

  /**
   * A holder like InnerBrLookup, initialized on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings getDataBinder compares against, and the values are the
     * matching R.layout ids. So a tag resolved here and passed back with a view carrying that tag
     * builds the right binding. Each key must stay identical to its case string in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_main_0", com.misalia.portrainphotospiral.R.layout.activity_main);
      sKeys.put("layout/fragment_blur_photo_0", com.misalia.portrainphotospiral.R.layout.fragment_blur_photo);
      sKeys.put("layout/fragment_choose_type_edit_0", com.misalia.portrainphotospiral.R.layout.fragment_choose_type_edit);
      sKeys.put("layout/fragment_crop_photo_0", com.misalia.portrainphotospiral.R.layout.fragment_crop_photo);
      sKeys.put("layout/fragment_drip_0", com.misalia.portrainphotospiral.R.layout.fragment_drip);
      sKeys.put("layout/fragment_select_photo_edit_0", com.misalia.portrainphotospiral.R.layout.fragment_select_photo_edit);
      sKeys.put("layout/fragment_share_save_0", com.misalia.portrainphotospiral.R.layout.fragment_share_save);
      sKeys.put("layout/fragment_spiral_0", com.misalia.portrainphotospiral.R.layout.fragment_spiral);
      sKeys.put("layout/fragment_ti_tok_trend_0", com.misalia.portrainphotospiral.R.layout.fragment_ti_tok_trend);
      sKeys.put("layout/item_folder_0", com.misalia.portrainphotospiral.R.layout.item_folder);
      sKeys.put("layout/item_gallery_0", com.misalia.portrainphotospiral.R.layout.item_gallery);
      sKeys.put("layout/item_menu_0", com.misalia.portrainphotospiral.R.layout.item_menu);
      sKeys.put("layout/item_ratio_0", com.misalia.portrainphotospiral.R.layout.item_ratio);
      sKeys.put("layout/item_spiral_0", com.misalia.portrainphotospiral.R.layout.item_spiral);
    }
  }
}
