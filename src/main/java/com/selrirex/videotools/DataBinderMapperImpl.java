/*
 * Turns an Android layout resource id plus an inflated root view into the generated binding object
 * for that layout, and answers the reverse and naming lookups that the androidx data binding
 * mapper contract asks for. A static table converts each R.layout id into a small local number
 * from 1 to 34, which getDataBinder switches on. It then checks the root view's tag against the
 * one string expected for that layout before it constructs the binding. getLayoutId goes the other
 * way, from such a tag string back to the R.layout id, through a separate map that holds the same
 * 34 strings. Variable ids are turned into names by a three-entry table, and collectDependencies
 * hands back the base adapters mapper from the library. All tables are filled by static
 * initializers when their class loads, so no method depends on another having been called first.
 */
package com.selrirex.videotools;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.databinding.ActivityAudioConverterBindingImpl;
import com.selrirex.videotools.databinding.ActivityAudioPlayerBindingImpl;
import com.selrirex.videotools.databinding.ActivityConvertAudioBindingImpl;
import com.selrirex.videotools.databinding.ActivityConvertScreenBindingImpl;
import com.selrirex.videotools.databinding.ActivityDisclosureBindingImpl;
import com.selrirex.videotools.databinding.ActivityDrawerBindingImpl;
import com.selrirex.videotools.databinding.ActivityExtractMp3BindingImpl;
import com.selrirex.videotools.databinding.ActivityMainBindingImpl;
import com.selrirex.videotools.databinding.ActivityProVersionBindingImpl;
import com.selrirex.videotools.databinding.ActivityResultBindingImpl;
import com.selrirex.videotools.databinding.ActivityVideoPickBindingImpl;
import com.selrirex.videotools.databinding.ActivityVideoPlayBindingImpl;
import com.selrirex.videotools.databinding.ActivityVideomp3convertBindingImpl;
import com.selrirex.videotools.databinding.CustomSpinnerItemsBindingImpl;
import com.selrirex.videotools.databinding.DeleteDialogBindingImpl;
import com.selrirex.videotools.databinding.DialogAudioBindingImpl;
import com.selrirex.videotools.databinding.DialogCancelBindingImpl;
import com.selrirex.videotools.databinding.DialogCompressVideoBindingImpl;
import com.selrirex.videotools.databinding.DialogDeleteBindingImpl;
import com.selrirex.videotools.databinding.DialogErrorBindingImpl;
import com.selrirex.videotools.databinding.DialogExtractNameBindingImpl;
import com.selrirex.videotools.databinding.DialogNameBindingImpl;
import com.selrirex.videotools.databinding.DialogNotSaveBindingImpl;
import com.selrirex.videotools.databinding.DialogQuitProcessBindingImpl;
import com.selrirex.videotools.databinding.DialogRenameBindingImpl;
import com.selrirex.videotools.databinding.DialogRenameVideoBindingImpl;
import com.selrirex.videotools.databinding.DialogVideoDetailsBindingImpl;
import com.selrirex.videotools.databinding.DialogVideoOptionsBindingImpl;
import com.selrirex.videotools.databinding.ItemAudioBindingImpl;
import com.selrirex.videotools.databinding.ItemDirectoryBindingImpl;
import com.selrirex.videotools.databinding.ItemVideoBindingImpl;
import com.selrirex.videotools.databinding.ItemVideopickerBindingImpl;
import com.selrirex.videotools.databinding.VideoDirectoryBindingImpl;
import com.selrirex.videotools.databinding.VideoProcessDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here is static and read-only after class loading, and instances hold no state of
 * their own, so any number of them give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run from 1 to 34 with no gaps and no zero, because SparseIntArray.get
   * returns 0 for a key it does not hold. getDataBinder treats 0 as "not one of ours", so a
   * constant set to 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYAUDIOCONVERTER = 1;

  private static final int LAYOUT_ACTIVITYAUDIOPLAYER = 2;

  private static final int LAYOUT_ACTIVITYCONVERTAUDIO = 3;

  private static final int LAYOUT_ACTIVITYCONVERTSCREEN = 4;

  private static final int LAYOUT_ACTIVITYDISCLOSURE = 5;

  private static final int LAYOUT_ACTIVITYDRAWER = 6;

  private static final int LAYOUT_ACTIVITYEXTRACTMP3 = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYPROVERSION = 9;

  private static final int LAYOUT_ACTIVITYRESULT = 10;

  private static final int LAYOUT_ACTIVITYVIDEOPICK = 11;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 12;

  private static final int LAYOUT_ACTIVITYVIDEOMP3CONVERT = 13;

  private static final int LAYOUT_CUSTOMSPINNERITEMS = 14;

  private static final int LAYOUT_DELETEDIALOG = 15;

  private static final int LAYOUT_DIALOGAUDIO = 16;

  private static final int LAYOUT_DIALOGCANCEL = 17;

  private static final int LAYOUT_DIALOGCOMPRESSVIDEO = 18;

  private static final int LAYOUT_DIALOGDELETE = 19;

  private static final int LAYOUT_DIALOGERROR = 20;

  private static final int LAYOUT_DIALOGEXTRACTNAME = 21;

  private static final int LAYOUT_DIALOGNAME = 22;

  private static final int LAYOUT_DIALOGNOTSAVE = 23;

  private static final int LAYOUT_DIALOGQUITPROCESS = 24;

  private static final int LAYOUT_DIALOGRENAME = 25;

  private static final int LAYOUT_DIALOGRENAMEVIDEO = 26;

  private static final int LAYOUT_DIALOGVIDEODETAILS = 27;

  private static final int LAYOUT_DIALOGVIDEOOPTIONS = 28;

  private static final int LAYOUT_ITEMAUDIO = 29;

  private static final int LAYOUT_ITEMDIRECTORY = 30;

  private static final int LAYOUT_ITEMVIDEO = 31;

  private static final int LAYOUT_ITEMVIDEOPICKER = 32;

  private static final int LAYOUT_VIDEODIRECTORY = 33;

  private static final int LAYOUT_VIDEOPROCESSDIALOG = 34;

  /**
   * Keyed by R.layout resource ids, which are large values that are not contiguous, hence a sparse
   * array instead of an indexed one. The 34 is only the starting capacity and matches the number
   * of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Adding a layout takes three matching edits: a put here, a case in the single-view
    // getDataBinder, and the same tag string in InnerLayoutIdLookup. If any one is missing, the
    // layout either yields null or cannot be found from its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_converter, LAYOUT_ACTIVITYAUDIOCONVERTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_player, LAYOUT_ACTIVITYAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convert_audio, LAYOUT_ACTIVITYCONVERTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convert_screen, LAYOUT_ACTIVITYCONVERTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disclosure, LAYOUT_ACTIVITYDISCLOSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawer, LAYOUT_ACTIVITYDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_mp3, LAYOUT_ACTIVITYEXTRACTMP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_version, LAYOUT_ACTIVITYPROVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_pick, LAYOUT_ACTIVITYVIDEOPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_videomp3convert, LAYOUT_ACTIVITYVIDEOMP3CONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_spinner_items, LAYOUT_CUSTOMSPINNERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_dialog, LAYOUT_DELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio, LAYOUT_DIALOGAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel, LAYOUT_DIALOGCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_compress_video, LAYOUT_DIALOGCOMPRESSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error, LAYOUT_DIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_extract_name, LAYOUT_DIALOGEXTRACTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_name, LAYOUT_DIALOGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_save, LAYOUT_DIALOGNOTSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quit_process, LAYOUT_DIALOGQUITPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename, LAYOUT_DIALOGRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename_video, LAYOUT_DIALOGRENAMEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_details, LAYOUT_DIALOGVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_options, LAYOUT_DIALOGVIDEOOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio, LAYOUT_ITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory, LAYOUT_ITEMDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_videopicker, LAYOUT_ITEMVIDEOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_directory, LAYOUT_VIDEODIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_process_dialog, LAYOUT_VIDEOPROCESSDIALOG);
  }

  /**
   * Resolves a binding for a layout inflated as a single root view. An unknown layout id returns
   * null, while a known id with a missing or wrong tag throws instead of guessing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that was never put in the table this is 0, for example an id from another
    // module, and control skips straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers are switched on, and since every constant is 1 or more, this is
    // exactly the test for a known layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked before the switch, so every known layout, whatever its case, fails with the same
      // RuntimeException when the root has no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case below follows one shape: compare the tag with the single expected string, then
      // construct that layout's binding with the given component and view, otherwise throw
      // IllegalArgumentException naming the layout and the tag actually received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOCONVERTER: {
          // equals is called on the string literal, so a tag that is not a String, or is a String
          // with other text, simply compares false. For example, a tag of
          // "layout/activity_audio_converter_1" ends in the throw below.
          if ("layout/activity_audio_converter_0".equals(tag)) {
            return new ActivityAudioConverterBindingImpl(component, view);
          }
          // The received tag is appended to the message, so a mismatch between the tag and the
          // layout id passed in can be seen directly in the exception.
          throw new IllegalArgumentException("The tag for activity_audio_converter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOPLAYER: {
          if ("layout/activity_audio_player_0".equals(tag)) {
            return new ActivityAudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERTAUDIO: {
          if ("layout/activity_convert_audio_0".equals(tag)) {
            return new ActivityConvertAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_convert_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERTSCREEN: {
          if ("layout/activity_convert_screen_0".equals(tag)) {
            return new ActivityConvertScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_convert_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCLOSURE: {
          if ("layout/activity_disclosure_0".equals(tag)) {
            return new ActivityDisclosureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disclosure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAWER: {
          if ("layout/activity_drawer_0".equals(tag)) {
            return new ActivityDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRACTMP3: {
          if ("layout/activity_extract_mp3_0".equals(tag)) {
            return new ActivityExtractMp3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extract_mp3 is invalid. Received: " + tag);
        }
        // LAYOUT_ACTIVITYMAIN is 8, so R.layout.activity_main reaches this case only through the
        // entry put for it in the static table.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVERSION: {
          if ("layout/activity_pro_version_0".equals(tag)) {
            return new ActivityProVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if ("layout/activity_result_0".equals(tag)) {
            return new ActivityResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPICK: {
          if ("layout/activity_video_pick_0".equals(tag)) {
            return new ActivityVideoPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOMP3CONVERT: {
          if ("layout/activity_videomp3convert_0".equals(tag)) {
            return new ActivityVideomp3convertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_videomp3convert is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSPINNERITEMS: {
          if ("layout/custom_spinner_items_0".equals(tag)) {
            return new CustomSpinnerItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_spinner_items is invalid. Received: " + tag);
        }
        // delete_dialog and dialog_delete are separate layouts with separate cases, tags and
        // binding classes, and their tag strings must not be swapped.
        case  LAYOUT_DELETEDIALOG: {
          if ("layout/delete_dialog_0".equals(tag)) {
            return new DeleteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIO: {
          if ("layout/dialog_audio_0".equals(tag)) {
            return new DialogAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCEL: {
          if ("layout/dialog_cancel_0".equals(tag)) {
            return new DialogCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMPRESSVIDEO: {
          if ("layout/dialog_compress_video_0".equals(tag)) {
            return new DialogCompressVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_compress_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERROR: {
          if ("layout/dialog_error_0".equals(tag)) {
            return new DialogErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXTRACTNAME: {
          if ("layout/dialog_extract_name_0".equals(tag)) {
            return new DialogExtractNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_extract_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNAME: {
          if ("layout/dialog_name_0".equals(tag)) {
            return new DialogNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTSAVE: {
          if ("layout/dialog_not_save_0".equals(tag)) {
            return new DialogNotSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_not_save is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUITPROCESS: {
          if ("layout/dialog_quit_process_0".equals(tag)) {
            return new DialogQuitProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quit_process is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENAME: {
          if ("layout/dialog_rename_0".equals(tag)) {
            return new DialogRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
        }
        // dialog_rename and dialog_rename_video likewise each need their own exact tag. A root
        // tagged "layout/dialog_rename_0" that is passed with the dialog_rename_video layout id
        // throws.
        case  LAYOUT_DIALOGRENAMEVIDEO: {
          if ("layout/dialog_rename_video_0".equals(tag)) {
            return new DialogRenameVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEODETAILS: {
          if ("layout/dialog_video_details_0".equals(tag)) {
            return new DialogVideoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOOPTIONS: {
          if ("layout/dialog_video_options_0".equals(tag)) {
            return new DialogVideoOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_options is invalid. Received: " + tag);
        }
        // The item layouts below follow the same tag rule as the activity and dialog layouts, and
        // nothing in this mapper treats list-item layouts differently.
        case  LAYOUT_ITEMAUDIO: {
          if ("layout/item_audio_0".equals(tag)) {
            return new ItemAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTORY: {
          if ("layout/item_directory_0".equals(tag)) {
            return new ItemDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPICKER: {
          if ("layout/item_videopicker_0".equals(tag)) {
            return new ItemVideopickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_videopicker is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEODIRECTORY: {
          if ("layout/video_directory_0".equals(tag)) {
            return new VideoDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_directory is invalid. Received: " + tag);
        }
        // Last case, number 34. A local number outside 1 to 34 would match no case and fall
        // through to the null return.
        case  LAYOUT_VIDEOPROCESSDIALOG: {
          if ("layout/video_process_dialog_0".equals(tag)) {
            return new VideoProcessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_process_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id. The exceptions above mean something
    // different: the id is known but the view does not fit it.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder. A null or empty array returns null before any lookup, so
   * views[0] below is never read from an empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the other roots are not inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels are present, so for a known layout id with a tagged first view, control
      // always reaches the null return below. The only other outcome is the RuntimeException for
      // an untagged first view.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. It maps a tag string such as
   * "layout/dialog_error_0" to R.layout.dialog_error, and returns 0 for null or for any string not
   * in the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this early return is what keeps a null tag from being looked
    // up. The result is the same 0 as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, and the conditional avoids the
    // NullPointerException that unboxing a missing entry would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a variable id into its name. SparseArray.get returns null for any id other than 0,
   * 1 and 2, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list on every call. The only dependency is the base adapters
   * mapper from the data binding library, and it is created anew each time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built the first time sKeys is touched, not when
   * DataBinderMapperImpl itself loads, because a nested class is initialized only on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is named "_all", and ids 1 and 2 are model and rowModel; these three are the only
      // variable names this mapper can report.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "rowModel");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, loaded lazily on first access for the
   * same reason as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 34 sizes the table to 64 buckets, whose resize threshold at the
     * default 0.75 load factor is 48, so the 34 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key must match, character for character, the string getDataBinder compares against
      // for the same layout. Otherwise getLayoutId and getDataBinder disagree about which tag
      // belongs to which layout.
      sKeys.put("layout/activity_audio_converter_0", R.layout.activity_audio_converter);
      sKeys.put("layout/activity_audio_player_0", R.layout.activity_audio_player);
      sKeys.put("layout/activity_convert_audio_0", R.layout.activity_convert_audio);
      sKeys.put("layout/activity_convert_screen_0", R.layout.activity_convert_screen);
      sKeys.put("layout/activity_disclosure_0", R.layout.activity_disclosure);
      sKeys.put("layout/activity_drawer_0", R.layout.activity_drawer);
      sKeys.put("layout/activity_extract_mp3_0", R.layout.activity_extract_mp3);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pro_version_0", R.layout.activity_pro_version);
      sKeys.put("layout/activity_result_0", R.layout.activity_result);
      sKeys.put("layout/activity_video_pick_0", R.layout.activity_video_pick);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/activity_videomp3convert_0", R.layout.activity_videomp3convert);
      sKeys.put("layout/custom_spinner_items_0", R.layout.custom_spinner_items);
      sKeys.put("layout/delete_dialog_0", R.layout.delete_dialog);
      sKeys.put("layout/dialog_audio_0", R.layout.dialog_audio);
      sKeys.put("layout/dialog_cancel_0", R.layout.dialog_cancel);
      sKeys.put("layout/dialog_compress_video_0", R.layout.dialog_compress_video);
      sKeys.put("layout/dialog_delete_0", R.layout.dialog_delete);
      sKeys.put("layout/dialog_error_0", R.layout.dialog_error);
      sKeys.put("layout/dialog_extract_name_0", R.layout.dialog_extract_name);
      sKeys.put("layout/dialog_name_0", R.layout.dialog_name);
      sKeys.put("layout/dialog_not_save_0", R.layout.dialog_not_save);
      sKeys.put("layout/dialog_quit_process_0", R.layout.dialog_quit_process);
      sKeys.put("layout/dialog_rename_0", R.layout.dialog_rename);
      sKeys.put("layout/dialog_rename_video_0", R.layout.dialog_rename_video);
      sKeys.put("layout/dialog_video_details_0", R.layout.dialog_video_details);
      sKeys.put("layout/dialog_video_options_0", R.layout.dialog_video_options);
      sKeys.put("layout/item_audio_0", R.layout.item_audio);
      sKeys.put("layout/item_directory_0", R.layout.item_directory);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/item_videopicker_0", R.layout.item_videopicker);
      sKeys.put("layout/video_directory_0", R.layout.video_directory);
      // The 34 entries here and the 34 in INTERNAL_LAYOUT_ID_LOOKUP cover the same layouts, one
      // entry each.
      sKeys.put("layout/video_process_dialog_0", R.layout.video_process_dialog);
    }
  }
}
