/*
 * Shows the device's photos so the user can pick one as a background, either as a full page or as
 * a dialog. jumpType, read from the arguments, decides which mode is used. onActivityCreated wires
 * everything once: the banner ad, back and folder buttons, the permission request that triggers
 * image loading, and the photo grid fed by GalleryViewModel.getImages(). A folder choice from the
 * popup updates the gallery view model and the title. Tapping a photo plays a video ad, and only
 * when the ad closes does the chosen URL either go to the edit route through ARouter or into the
 * activity-scoped EditViewModel before the dialog is dismissed.
 */
package com.mc.cpyr.molule_change_background.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.frame.lib.base.dialog.BaseBindingDialogFragment;
import com.frame.lib.base.log.printer.AppLogger;
import com.lib.ad.config.AdConfig;
import com.lib.sdk.core.base.callback.status.AdStatus;
import com.lib.util.permission.PermissionHelper;
import com.mc.cpyr.base.util.AdErrorHandler;
import com.mc.cpyr.base.video.VideoAdManager;
import com.mc.cpyr.common.log.LogUtil;
import app.effect.track.TrackEvents;
import com.mc.cpyr.molule_change_background.R;
import com.mc.cpyr.molule_change_background.BannerAdLoader;
import com.mc.cpyr.molule_change_background.adapter.PhotoAdapter;
import com.mc.cpyr.molule_change_background.adapter.listener.FolderAdapterListener;
import com.mc.cpyr.molule_change_background.bean.ImageBean;
import com.mc.cpyr.molule_change_background.bean.ImageFolder;
import com.mc.cpyr.molule_change_background.databinding.ChangeBgFragmentGalleryBinding;
import com.mc.cpyr.molule_change_background.ui.popup.FolderPopupWindow;
import com.mc.cpyr.molule_change_background.ui.viewmodel.EditViewModel;
import com.mc.cpyr.molule_change_background.ui.viewmodel.GalleryViewModel;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Reachable by ARouter at this path or through Companion.newInstance; implements both popup
 * callbacks so the folder popup can report a selection and ask for the arrow to be reset.
 */
@Route(path = "/change/background/gallery")
public final class GalleryDialogFragment extends BaseBindingDialogFragment implements
        FolderPopupWindow.FolderSelectListener,
        FolderAdapterListener {
    /**
     * Factory holder used as Companion.newInstance(jumpType).
     */
    public static final Factory Companion = new Factory(null);
    public HashMap viewCache;
    public ChangeBgFragmentGalleryBinding binding;
    /**
     * An empty string means page mode: back pops the back stack and a picked photo opens the edit
     * route. Any non-empty value means dialog mode: back dismisses and the pick is written into
     * EditViewModel.
     */
    public String jumpType = "";
    /**
     * Filled only from the current_image_url argument and passed on to the edit route unchanged;
     * becomes "" when the key is absent.
     */
    public String currentImageUrl;
    public String currentImageName;
    /**
     * Stays null until observeFolders receives a folder list; it is rebuilt on every such
     * delivery.
     */
    public FolderPopupWindow popupWindow;

    // 按需创建的 ViewModel
    public final Lazy galleryViewModel = LazyKt.lazy(new Function0<GalleryViewModel>() {
        @Override
        public GalleryViewModel invoke() {
            return new ViewModelProvider(GalleryDialogFragment.this,
                    new ViewModelProvider.NewInstanceFactory())
                    .get(GalleryViewModel.class);
        }
    });
    /**
     * Scoped to the host activity, so the selected image set here is seen by anything in that
     * activity that asks ViewModelProvider for EditViewModel.
     */
    public final Lazy editViewModel = LazyKt.lazy(new Function0<EditViewModel>() {
        @Override
        public EditViewModel invoke() {
            return new ViewModelProvider(GalleryDialogFragment.this.requireActivity(),
                    new ViewModelProvider.NewInstanceFactory())
                    .get(EditViewModel.class);
        }
    });

    @Override
    public int getLayoutId() {
        // The view comes from onCreateBinding, not from a layout id.
        return -1;
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        // Counted as a page view each time the view is inflated.
        TrackEvents.instance.trackBackgroundPhotoPageShow();
        ChangeBgFragmentGalleryBinding galleryBinding = ChangeBgFragmentGalleryBinding.inflate(inflater, container, false);
        // Kept so later callbacks and the static accessors can reach the views.
        this.binding = galleryBinding;
        return galleryBinding;
    }

    @Override
    public int getContainerId() {
        return -1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the banner into the changeBgPhotoAd container with this fragment passed as the
        // fifth argument.
        BannerAdLoader.INSTANCE.loadAd(binding.changeBgPhotoAd, "", new AdConfig(false, 1, null), this);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TrackEvents.instance.trackBackgroundPhotoPageReturn();
                CharSequence type = GalleryDialogFragment.getJumpType(GalleryDialogFragment.this);
                // Same empty-or-null test as the ad CLOSE branch, so back and photo selection
                // always agree on the mode.
                if (type == null || type.length() == 0) {
                    FragmentManager fragmentManager = GalleryDialogFragment.this.getFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack();
                    }
                } else {
                    GalleryDialogFragment.this.dismiss();
                }
            }
        });
        binding.folderSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Observing first makes LiveData deliver the current folder list, if it already
                // has one, which builds popupWindow before it is read below. With no list yet,
                // popupWindow keeps its old value and may be null, in which case nothing appears.
                GalleryDialogFragment.accessObserveFolders(GalleryDialogFragment.this);
                FolderPopupWindow folderPopup = GalleryDialogFragment.getPopupWindow(GalleryDialogFragment.this);
                if (folderPopup != null) {
                    folderPopup.showAsDropDown(GalleryDialogFragment.accessBinding(GalleryDialogFragment.this).titleBar, 0, 0);
                    // 弹窗显示时调暗背景
                    Activity activity = GalleryDialogFragment.this.requireActivity();
                    Window window = activity.getWindow();
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.alpha = 0.7F;
                    GalleryDialogFragment.this.requireActivity().getWindow().setAttributes(layoutParams);

                    // Turns the arrow to -180 degrees over 300 ms; animateHide turns it back to 0
                    // with the same duration.
                    ViewPropertyAnimatorCompat animator = ViewCompat.animate(GalleryDialogFragment.accessBinding(GalleryDialogFragment.this).arrow);
                    animator.setDuration(300);
                    animator.rotation(-180f);
                    animator.start();
                }
            }
        });
        // Read here, before any click can happen, so the handlers above see final values. Each
        // getString falls back to "" when a key is missing or its value is null.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            currentImageUrl = arguments.getString("current_image_url", "");
            currentImageName = arguments.getString("current_image_name", "");
            jumpType = arguments.getString("jump_type", "");
        }
        // Asks for READ_MEDIA_IMAGES on API 33 and newer and READ_EXTERNAL_STORAGE below that.
        // Images load only after the grant.
        PermissionHelper.Companion.request(this, new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE}, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean bool) {
                handleResult(bool);
                return Unit.INSTANCE;
            }

            public final void handleResult(boolean granted) {
                if (granted) {
                    GalleryDialogFragment.accessGalleryViewModel(GalleryDialogFragment.this).loadImages();
                } else {
                    // On refusal only a short toast is shown and the grid stays empty.
                    Toast.makeText(GalleryDialogFragment.this.requireContext(),
                            "\u6ca1\u6709\u6743\u9650\uff0c\u65e0\u6cd5\u663e\u793a\u56fe\u7247", Toast.LENGTH_SHORT).show();
                }
            }
        });
        PhotoAdapter photoAdapter = new PhotoAdapter();
        binding.photoList.setAdapter(photoAdapter);
        // Bound to the view lifecycle, so the observer is removed in onDestroyView and a new one
        // is added when the view is recreated.
        getGalleryViewModel().getImages().observe(this.getViewLifecycleOwner(),
                new PhotoListObserver<>(photoAdapter));
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LogUtil logUtil = LogUtil.INSTANCE;
                // Logs the tapped position and then the external storage root path; neither value
                // changes what happens next.
                logUtil.getLogger().print("\u5f53\u524d\u70b9\u51fb\u7684\u7167\u7247\u662f" + position);
                AppLogger.Printer logger = logUtil.getLogger();
                logger.print("\u5f53\u524d\u70b9\u51fb\u7684\u7167\u7247\u662f" + Environment.getExternalStorageDirectory().getAbsolutePath());
                TrackEvents.instance.trackBackgroundPhotoPagePhotoClick();
                // Looks up the URL in the list currently held by the view model, so position must
                // match that list. A null URL becomes "".
                List<ImageBean> images = GalleryDialogFragment.accessGalleryViewModel(GalleryDialogFragment.this).getImages().getValue();
                String bgUrl = images.get(position).getUrl();
                final String selectFaceImage = bgUrl != null ? bgUrl : "";
                // The selection is acted on only in the CLOSE branch of the ad callback. The
                // placement name is "avatar_video", and the ad is hosted on the child fragment
                // manager.
                VideoAdManager.INSTANCE.showVideoAd("avatar_video", GalleryDialogFragment.this.getChildFragmentManager(), new Function1<AdStatus, Unit>() {
                    @Override
                    public Unit invoke(AdStatus adStatus) {
                        handleStatus(adStatus);
                        return Unit.INSTANCE;
                    }

                    public final void handleStatus(AdStatus adStatus) {
                        switch (adStatus) {
                            case CLOSE: {
                                // 广告关闭后进入编辑页，或把所选图片交回编辑页
                                CharSequence type = GalleryDialogFragment.getJumpType(GalleryDialogFragment.this);
                                if (type == null || type.length() == 0) {
                                    Activity activity = GalleryDialogFragment.this.requireActivity();
                                    // Skips navigation if the activity is already finishing, so a
                                    // late ad callback does not start the edit route twice.
                                    if (!activity.isFinishing()) {
                                        ARouter.getInstance()
                                                .build("/change/background/edit")
                                                .withString("current_image_url",
                                                        GalleryDialogFragment.getCurrentImageUrl(GalleryDialogFragment.this))
                                                .withString("current_image_name",
                                                        GalleryDialogFragment.getCurrentImageName(GalleryDialogFragment.this))
                                                .withString("select_face_image", selectFaceImage).navigation();
                                        // Finishes the host activity right after starting the edit
                                        // route, so back from the edit page does not return to
                                        // this gallery.
                                        GalleryDialogFragment.this.requireActivity().finish();
                                    }
                                    break;
                                }
                                // Dialog mode: the choice goes back through the shared
                                // EditViewModel instead of a new route. current_image_url and
                                // current_image_name are not used here.
                                GalleryDialogFragment.accessEditViewModel(GalleryDialogFragment.this).getSelectFaceImage().setValue(selectFaceImage);
                                // The allowing-state-loss variant lets the dismiss go through even
                                // when the ad callback arrives after the activity has saved its
                                // state.
                                GalleryDialogFragment.this.dismissAllowingStateLoss();
                                break;
                            }
                            case ERROR:
                                // A failed ad only reports the error through AdErrorHandler; the
                                // user stays on the gallery with nothing selected.
                                AdErrorHandler.onError$default(AdErrorHandler.INSTANCE, "", null, false, 6, null);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown so any cached views are released along with the view.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        // viewCache is not assigned anywhere in this class, so the null check lets this run when
        // it was never created.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onFolderSelected(ImageFolder imageFolder) {
        LogUtil.INSTANCE.getLogger().print("" + imageFolder.getName());
        // Writes the folder's images to getSelectedImages, which is not the getImages list the
        // grid observes; the title is then set to the same folder name.
        getGalleryViewModel().getSelectedImages().setValue(imageFolder.getImages());
        binding.title.setText(imageFolder.getName());
        FolderPopupWindow folderPopup = this.popupWindow;
        if (folderPopup != null) {
            // The popup closes itself after a pick; the arrow is reset through animateHide.
            folderPopup.dismiss();
        }
    }

    /**
     * Every call adds another observer for the view lifecycle. Each delivered list replaces
     * popupWindow with a new FolderPopupWindow built on the host activity, so the popup always
     * reflects the latest folder list.
     */
    public final void observeFolders() {
        getGalleryViewModel().getFolders()
                .observe(this.getViewLifecycleOwner(),
                new Observer<List<ImageFolder>>() {
            @Override
            public final void onChanged(List<ImageFolder> list) {
                GalleryDialogFragment fragment = GalleryDialogFragment.this;
                FragmentActivity activity = GalleryDialogFragment.this.requireActivity();
                GalleryDialogFragment.setPopupWindow(fragment, new FolderPopupWindow(activity, list));
                FolderPopupWindow folderPopup = GalleryDialogFragment.getPopupWindow(GalleryDialogFragment.this);
                if (folderPopup != null) {
                    folderPopup.setAnimationStyle(R.style.imageFolderAnimator);
                    // Registers this fragment both as the adapter listener (for animateHide) and
                    // as the select listener (for onFolderSelected).
                    folderPopup.getFolderAdapter().setFolderAdapterListener(GalleryDialogFragment.this);
                    folderPopup.setFolderSelectListener(GalleryDialogFragment.this);
                }
            }
        });
    }

    @Override
    public void animateHide() {
        // Undoes the -180 degree turn made when the popup opened.
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(binding.arrow);
        animator.setDuration(300);
        animator.rotation(0.0F);
        animator.start();
    }

    /**
     * Static helpers that give the anonymous listeners above access to instance state through the
     * fragment reference.
     */
    public static final ChangeBgFragmentGalleryBinding accessBinding(GalleryDialogFragment galleryDialogFragment) {
        return galleryDialogFragment.binding;
    }

    public static final void accessObserveFolders(GalleryDialogFragment galleryDialogFragment) {
        galleryDialogFragment.observeFolders();
    }

    public static final FolderPopupWindow getPopupWindow(GalleryDialogFragment galleryDialogFragment) {
        return galleryDialogFragment.popupWindow;
    }

    public static final void setPopupWindow(GalleryDialogFragment galleryDialogFragment, FolderPopupWindow folderPopup) {
        galleryDialogFragment.popupWindow = folderPopup;
    }

    public static final GalleryViewModel accessGalleryViewModel(GalleryDialogFragment galleryDialogFragment) {
        return galleryDialogFragment.getGalleryViewModel();
    }

    public static final String getJumpType(GalleryDialogFragment galleryDialogFragment) {
        return galleryDialogFragment.jumpType;
    }

    public static final String getCurrentImageName(GalleryDialogFragment galleryDialogFragment) {
        return galleryDialogFragment.currentImageName;
    }

    public static final String getCurrentImageUrl(GalleryDialogFragment galleryDialogFragment) {
        return galleryDialogFragment.currentImageUrl;
    }

    public static final EditViewModel accessEditViewModel(GalleryDialogFragment galleryDialogFragment) {
        return galleryDialogFragment.getEditViewModel();
    }

    public final GalleryViewModel getGalleryViewModel() {
        // The first call creates the fragment-scoped view model; later calls return the same
        // instance.
        return (GalleryViewModel) this.galleryViewModel.getValue();
    }

    public final EditViewModel getEditViewModel() {
        // The first call needs an attached activity because the provider uses requireActivity().
        return (EditViewModel) this.editViewModel.getValue();
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only jump_type is stored. For example, newInstance("x") leaves current_image_url and
         * current_image_name as "" and puts the fragment in dialog mode. newInstance("") or
         * newInstance(null) gives page mode, because null is read back as "".
         */
        public final GalleryDialogFragment newInstance(String jumpType) {
            Bundle bundle = new Bundle();
            bundle.putString("jump_type", jumpType);
            GalleryDialogFragment galleryDialogFragment = new GalleryDialogFragment();
            galleryDialogFragment.setArguments(bundle);
            return galleryDialogFragment;
        }
    }
}
