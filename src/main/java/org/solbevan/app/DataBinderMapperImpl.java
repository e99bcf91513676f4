/*
 * Turns Android layout resource ids and view tags into instances of the binding classes imported
 * here, by overriding the androidx DataBinderMapper hooks. A resource id is first narrowed to a
 * dense local number from 1 to 40 through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder switches on
 * that number. The root view's tag must then equal that layout's expected tag string before the
 * matching binding is constructed. getLayoutId goes the other way, from a tag string to a resource
 * id through InnerLayoutIdLookup, and convertBrIdToString names numeric binding variable ids
 * through InnerBrLookup. All tables are static, filled once in static initializers and only read
 * by the methods here, and they must list the same layouts for binding and reverse lookup to
 * agree.
 */
package org.solbevan.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DialogProgressBinding;
import unnamed.ItemCategoryBinding;
import unnamed.LayoutSettingsMenuBinding;
import unnamed.DialogWithIconBinding;
import unnamed.ItemCurrentLevelBinding;
import unnamed.LayoutSettingsUserProgressBinding;
import unnamed.FragmentAppsBinding;
import unnamed.ItemDictionaryBinding;
import unnamed.LayoutSnackbarBinding;
import unnamed.FragmentCategoriesBinding;
import unnamed.ItemLevelBinding;
import unnamed.LayoutToolbarBinding;
import unnamed.ActivityConfirmationBinding;
import unnamed.FragmentDictionaryBinding;
import unnamed.ItemPodcastBinding;
import unnamed.LayoutUserActivityBinding;
import unnamed.ActivityForgetPasswordBinding;
import unnamed.FragmentExerciseBinding;
import unnamed.ItemPodcastEpisodeBinding;
import unnamed.ActivityIntroBinding;
import unnamed.FragmentHomeBinding;
import unnamed.ItemRadioBinding;
import unnamed.ActivityLoginBinding;
import unnamed.FragmentIntroPageBinding;
import unnamed.LayoutEmptyEnrollBinding;
import unnamed.ActivityMainBinding;
import unnamed.FragmentMediaBinding;
import unnamed.LayoutHomeCurrentLevelBinding;
import unnamed.ActivityRegisterBinding;
import unnamed.FragmentPdfViewerBinding;
import unnamed.LayoutHomeFeaturesBinding;
import unnamed.ActivityResetPasswordBinding;
import unnamed.FragmentPlayerBinding;
import unnamed.LayoutHomeLevelsBinding;
import unnamed.ActivitySplashBinding;
import unnamed.FragmentSettingsBinding;
import unnamed.LayoutMediaPodcastBinding;
import unnamed.ActivityWebAppBinding;
import unnamed.ItemAppBinding;
import unnamed.LayoutMediaRadioBinding;

/**
 * Holds no instance state; every method reads only the static tables or creates new objects, so
 * one instance behaves exactly like another.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 through 40 without gaps, one per layout. 0 is left unused
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCONFIRMATION = 1;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYINTRO = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYREGISTER = 6;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYWEBAPP = 9;

  private static final int LAYOUT_DIALOGPROGRESS = 10;

  private static final int LAYOUT_DIALOGWITHICON = 11;

  private static final int LAYOUT_FRAGMENTAPPS = 12;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 13;

  private static final int LAYOUT_FRAGMENTDICTIONARY = 14;

  private static final int LAYOUT_FRAGMENTEXERCISE = 15;

  private static final int LAYOUT_FRAGMENTHOME = 16;

  private static final int LAYOUT_FRAGMENTINTROPAGE = 17;

  private static final int LAYOUT_FRAGMENTMEDIA = 18;

  private static final int LAYOUT_FRAGMENTPDFVIEWER = 19;

  private static final int LAYOUT_FRAGMENTPLAYER = 20;

  private static final int LAYOUT_FRAGMENTSETTINGS = 21;

  private static final int LAYOUT_ITEMAPP = 22;

  private static final int LAYOUT_ITEMCATEGORY = 23;

  private static final int LAYOUT_ITEMCURRENTLEVEL = 24;

  private static final int LAYOUT_ITEMDICTIONARY = 25;

  private static final int LAYOUT_ITEMLEVEL = 26;

  private static final int LAYOUT_ITEMPODCAST = 27;

  private static final int LAYOUT_ITEMPODCASTEPISODE = 28;

  private static final int LAYOUT_ITEMRADIO = 29;

  private static final int LAYOUT_LAYOUTEMPTYENROLL = 30;

  private static final int LAYOUT_LAYOUTHOMECURRENTLEVEL = 31;

  private static final int LAYOUT_LAYOUTHOMEFEATURES = 32;

  private static final int LAYOUT_LAYOUTHOMELEVELS = 33;

  private static final int LAYOUT_LAYOUTMEDIAPODCAST = 34;

  private static final int LAYOUT_LAYOUTMEDIARADIO = 35;

  private static final int LAYOUT_LAYOUTSETTINGSMENU = 36;

  private static final int LAYOUT_LAYOUTSETTINGSUSERPROGRESS = 37;

  private static final int LAYOUT_LAYOUTSNACKBAR = 38;

  private static final int LAYOUT_LAYOUTTOOLBAR = 39;

  private static final int LAYOUT_LAYOUTUSERACTIVITY = 40;

  /**
   * Maps R.layout resource ids to the local numbers above; the initial capacity of 40 matches the
   * number of entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Every layout added here also needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Without the case, the lookup returns a positive number that no case
    // consumes, so the first getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirmation, LAYOUT_ACTIVITYCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_app, LAYOUT_ACTIVITYWEBAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_with_icon, LAYOUT_DIALOGWITHICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dictionary, LAYOUT_FRAGMENTDICTIONARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise, LAYOUT_FRAGMENTEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_page, LAYOUT_FRAGMENTINTROPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_viewer, LAYOUT_FRAGMENTPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app, LAYOUT_ITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_level, LAYOUT_ITEMCURRENTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dictionary, LAYOUT_ITEMDICTIONARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level, LAYOUT_ITEMLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_podcast, LAYOUT_ITEMPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_podcast_episode, LAYOUT_ITEMPODCASTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio, LAYOUT_ITEMRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_enroll, LAYOUT_LAYOUTEMPTYENROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_current_level, LAYOUT_LAYOUTHOMECURRENTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_features, LAYOUT_LAYOUTHOMEFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_levels, LAYOUT_LAYOUTHOMELEVELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_podcast, LAYOUT_LAYOUTMEDIAPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_radio, LAYOUT_LAYOUTMEDIARADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_menu, LAYOUT_LAYOUTSETTINGSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_user_progress, LAYOUT_LAYOUTSETTINGSUSERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_snackbar, LAYOUT_LAYOUTSNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_activity, LAYOUT_LAYOUTUSERACTIVITY);
  }

  /**
   * Resolves a single root view. Unknown layout ids give null, while known ones require a tag on
   * the view equal to the one string listed for that layout. For example, R.layout.item_radio maps
   * to 29, so only the tag "layout/item_radio_0" yields a new ItemRadioBinding built from
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id comes back as 0 from SparseIntArray.get rather than throwing, so a
    // foreign id never fails here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every local number is at least 1, so only ids entered in the static block pass this test;
    // anything else goes straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read as Object. A tag that is not a String never equals the expected literal,
      // so it ends in the IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // A missing tag on a known layout is treated as a caller error and throws, unlike an unknown
      // layout, which quietly yields null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 40 local numbers has a case, so every positive lookup result lands in one, and
      // no default branch is needed. Every case has the same shape: return the binding on an exact
      // tag match, otherwise throw with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONFIRMATION: {
          // equals is called on the literal, so the comparison cannot throw whatever the tag's
          // type; only the exact string matches.
          if ("layout/activity_confirmation_0".equals(tag)) {
            return new ActivityConfirmationBinding(component, view);
          }
          // Throwing instead of returning null stops a view whose tag names another layout from
          // being bound with this binding class. The message carries the tag actually found on the
          // view.
          throw new IllegalArgumentException("The tag for activity_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBAPP: {
          if ("layout/activity_web_app_0".equals(tag)) {
            return new ActivityWebAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_app is invalid. Received: " + tag);
        }
        // Dialog layouts go through the same single-tag check as activity layouts; the mapper
        // makes no distinction by layout kind.
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHICON: {
          if ("layout/dialog_with_icon_0".equals(tag)) {
            return new DialogWithIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_with_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPS: {
          if ("layout/fragment_apps_0".equals(tag)) {
            return new FragmentAppsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new FragmentCategoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDICTIONARY: {
          if ("layout/fragment_dictionary_0".equals(tag)) {
            return new FragmentDictionaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dictionary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXERCISE: {
          if ("layout/fragment_exercise_0".equals(tag)) {
            return new FragmentExerciseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROPAGE: {
          if ("layout/fragment_intro_page_0".equals(tag)) {
            return new FragmentIntroPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIA: {
          if ("layout/fragment_media_0".equals(tag)) {
            return new FragmentMediaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFVIEWER: {
          if ("layout/fragment_pdf_viewer_0".equals(tag)) {
            return new FragmentPdfViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // Item layouts follow the same rule: the view passed in must carry exactly this tag for an
        // ItemAppBinding to be built.
        case  LAYOUT_ITEMAPP: {
          if ("layout/item_app_0".equals(tag)) {
            return new ItemAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURRENTLEVEL: {
          if ("layout/item_current_level_0".equals(tag)) {
            return new ItemCurrentLevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_current_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDICTIONARY: {
          if ("layout/item_dictionary_0".equals(tag)) {
            return new ItemDictionaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dictionary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVEL: {
          if ("layout/item_level_0".equals(tag)) {
            return new ItemLevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCAST: {
          if ("layout/item_podcast_0".equals(tag)) {
            return new ItemPodcastBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_podcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCASTEPISODE: {
          if ("layout/item_podcast_episode_0".equals(tag)) {
            return new ItemPodcastEpisodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_podcast_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRADIO: {
          if ("layout/item_radio_0".equals(tag)) {
            return new ItemRadioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYENROLL: {
          if ("layout/layout_empty_enroll_0".equals(tag)) {
            return new LayoutEmptyEnrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_enroll is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECURRENTLEVEL: {
          if ("layout/layout_home_current_level_0".equals(tag)) {
            return new LayoutHomeCurrentLevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_current_level is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEFEATURES: {
          if ("layout/layout_home_features_0".equals(tag)) {
            return new LayoutHomeFeaturesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_features is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMELEVELS: {
          if ("layout/layout_home_levels_0".equals(tag)) {
            return new LayoutHomeLevelsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_levels is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEDIAPODCAST: {
          if ("layout/layout_media_podcast_0".equals(tag)) {
            return new LayoutMediaPodcastBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_media_podcast is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEDIARADIO: {
          if ("layout/layout_media_radio_0".equals(tag)) {
            return new LayoutMediaRadioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_media_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSMENU: {
          if ("layout/layout_settings_menu_0".equals(tag)) {
            return new LayoutSettingsMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSUSERPROGRESS: {
          if ("layout/layout_settings_user_progress_0".equals(tag)) {
            return new LayoutSettingsUserProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_user_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSNACKBAR: {
          if ("layout/layout_snackbar_0".equals(tag)) {
            return new LayoutSnackbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_snackbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERACTIVITY: {
          if ("layout/layout_user_activity_0".equals(tag)) {
            return new LayoutUserActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every positive value is consumed by a case that
    // either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: after its guards it returns null for every input, whether the layout is
   * known or not. For a known layout, its only other effect is the RuntimeException when the first
   * view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder. For example, "layout/fragment_home_0" gives
   * R.layout.fragment_home, while a null or unlisted tag gives 0, the same value the forward
   * lookup uses for absence.
   */
  @Override
  public int getLayoutId(String tag) {
    // No null key is stored in the map, so a null tag would also end as 0 through the lookup; this
    // guard just skips it.
    if (tag == null) {
      return 0;
    }
    // The value stays boxed until the null check below, so an unknown tag cannot cause a
    // NullPointerException on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id; for example, 3 gives "episode". Ids
   * outside 0 to 7 give null, as SparseArray.get does for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list on each call holding one freshly created mapper from the androidx base
   * adapters library, so repeated calls return distinct instances. The capacity of 1 matches that
   * single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table of binding variable names keyed by their numeric ids; within this class, only
   * convertBrIdToString reads it.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 8 matches the eight ids, 0 through 7, put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is named "_all", and ids 1 to 7 follow the alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "app");
      sKeys.put(2, "categoryInfo");
      sKeys.put(3, "episode");
      sKeys.put(4, "level");
      sKeys.put(5, "moduleInfo");
      sKeys.put(6, "podcast");
      sKeys.put(7, "radio");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId. Its keys are the same strings that getDataBinder
   * compares against, so both must be edited together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 40 matches the number of tags put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each tag is the layout's file name with a "layout/" prefix and a "_0" suffix, e.g.
      // "layout/activity_login_0" for R.layout.activity_login. A tag that differs in any character
      // is not found and maps to 0.
      sKeys.put("layout/activity_confirmation_0", R.layout.activity_confirmation);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_app_0", R.layout.activity_web_app);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_with_icon_0", R.layout.dialog_with_icon);
      sKeys.put("layout/fragment_apps_0", R.layout.fragment_apps);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_dictionary_0", R.layout.fragment_dictionary);
      sKeys.put("layout/fragment_exercise_0", R.layout.fragment_exercise);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_intro_page_0", R.layout.fragment_intro_page);
      sKeys.put("layout/fragment_media_0", R.layout.fragment_media);
      sKeys.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/item_app_0", R.layout.item_app);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_current_level_0", R.layout.item_current_level);
      sKeys.put("layout/item_dictionary_0", R.layout.item_dictionary);
      sKeys.put("layout/item_level_0", R.layout.item_level);
      sKeys.put("layout/item_podcast_0", R.layout.item_podcast);
      sKeys.put("layout/item_podcast_episode_0", R.layout.item_podcast_episode);
      sKeys.put("layout/item_radio_0", R.layout.item_radio);
      sKeys.put("layout/layout_empty_enroll_0", R.layout.layout_empty_enroll);
      sKeys.put("layout/layout_home_current_level_0", R.layout.layout_home_current_level);
      sKeys.put("layout/layout_home_features_0", R.layout.layout_home_features);
      sKeys.put("layout/layout_home_levels_0", R.layout.layout_home_levels);
      sKeys.put("layout/layout_media_podcast_0", R.layout.layout_media_podcast);
      sKeys.put("layout/layout_media_radio_0", R.layout.layout_media_radio);
      sKeys.put("layout/layout_settings_menu_0", R.layout.layout_settings_menu);
      sKeys.put("layout/layout_settings_user_progress_0", R.layout.layout_settings_user_progress);
      sKeys.put("layout/layout_snackbar_0", R.layout.layout_snackbar);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      // The 40 entries cover the same layouts as INTERNAL_LAYOUT_ID_LOOKUP. For each of them, a
      // round trip from tag to resource id to local number therefore ends on a positive number and
      // a matching case.
      sKeys.put("layout/layout_user_activity_0", R.layout.layout_user_activity);
    }
  }
}
