/*
 * Full-screen pager over a list of images that shows a counter and title for the page in view and
 * offers either sharing or deleting the current image. Callers fill imagesList with the
 * setImage/setImages/setImagesWithUrls methods, choose a start page and may enable deletion with a
 * reservation id, all before init builds the pager. Deleting goes through a confirmation dialog
 * and a loader; on success the image is removed and the pager rebuilt. Sharing downloads the
 * current image with Picasso, stores it in MediaStore and opens a chooser. Closing pops the back
 * stack, first handing the remaining URLs to a preceding CompleteReservationFragment when deletion
 * is enabled.
 */
package tech.lanbelix.mrblack.ui.fragments.imageSlider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.ImageSliderBinding;
import tech.lanbelix.mrblack.domain.models.ImageWithTitle;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.loaders.reservation.DeleteReservationPictureLoader;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.CompleteReservationFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;

public class SliderFragment extends NetworkFragment<ImageSliderBinding> implements
        LoaderManager.LoaderCallbacks<BaseResponse<?>> {
    @Override
    public ImageSliderBinding inflate(LayoutInflater inflater) {
        return ImageSliderBinding.inflate(inflater);
    }

    /**
     * Loader id compared in onCreateLoader and onLoadFinished to recognize the delete request.
     */
    private static final int LOADER_INDEX_DELETE_PICTURE = 869241;
    private final List<ImageWithTitle> imagesList = new ArrayList<>();
    /**
     * Index of the page in view, updated by the pager listener and read by share and delete to
     * pick their image.
     */
    private int currentPosition;
    private FragmentManager fragmentManager;
    private LoaderManager loaderManager;
    private Long reservationId;
    private boolean isDeleteAbility;
    /**
     * Kept in a field because Picasso holds a Target only weakly, so an unreferenced Target could
     * be collected before the bitmap arrives.
     */
    private Target shareTarget;

    @Override
    public void init() {
        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();

        setupViewPager();

        // The two modes exclude each other: a deletable gallery hides share, any other hides
        // delete.
        if (isDeleteAbility) {
            binding.shareImage.setVisibility(View.GONE);
            binding.deleteImage.setVisibility(View.VISIBLE);
            binding.deleteImage.setOnClickListener(v -> {
                DialogMrBlack deleteDialog = DialogMrBlack.newBuilder()
                        .setTitle("Delete image?")
                        .setMessage("Are you sure you want to delete this image?")
                        .addAction("Yes", (dialog, which) -> {
                            // restartLoader drops any earlier loader with this id, so each
                            // confirmation starts a new request for the image at currentPosition.
                            loaderManager.restartLoader(LOADER_INDEX_DELETE_PICTURE, null, this);
                            dialog.dismiss();
                        })
                        .addAction("No", (dialog, which) -> dialog.dismiss())
                        .build();
                deleteDialog.show(fragmentManager, deleteDialog.getTag());
            });
        } else {
            binding.deleteImage.setVisibility(View.GONE);
            binding.shareImage.setVisibility(View.VISIBLE);
            binding.shareImage.setOnClickListener(v -> startToShare());
        }

        // Applied after setupViewPager so the adapter exists when jumping to the caller's page.
        binding.imageVP.setCurrentItem(currentPosition);
        binding.closeGallery.setOnClickListener(v -> back());
    }

    private void back() {
        // Looked up before popping so the fragment underneath can still receive the updated photo
        // list.
        Fragment backStackFragment = ExtensionKt.getPreviousBackStackFragment(getParentFragmentManager());
        if (isDeleteAbility) {
            List<String> images = new ArrayList<>();
            for (ImageWithTitle image : imagesList) images.add(image.getUrl());

            // Only a CompleteReservationFragment directly below receives the list; otherwise
            // deletions are not passed back here.
            if (backStackFragment instanceof CompleteReservationFragment) {
                ((CompleteReservationFragment) backStackFragment).getReservationInfo().setPhotos(images);
            }
        }
        getParentFragmentManager().popBackStack();
    }

    public void setPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Turns on delete mode and records the reservation the loader needs; must be called before
     * init to affect the buttons.
     */
    public void isDeleteAbility(Long reservationId) {
        this.isDeleteAbility = true;
        this.reservationId = reservationId;
    }

    private void setupViewPager() {
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

            // Forces pages to be recreated when the data set changes
            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged rebuild every page, so after a removal
                // the remaining images move into the right slots instead of old pages staying.
                return POSITION_NONE;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets a new SliderElementFragment with its image set before attachment,
                // so its init finds the image.
                SliderElementFragment elementFragment = new SliderElementFragment();
                elementFragment.setImage(imagesList.get(position));
                return elementFragment;
            }

            @Override
            public int getCount() {
                return imagesList.size();
            }
        };
        binding.imageVP.setAdapter(pagerAdapter);
        binding.imageVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Kept current during dragging rather than only on selection. Example: at index 2
                // of 5 images the counter reads "3 of 5".
                currentPosition = position;
                if (imagesList.size() > 1) {
                    String counter = (position + 1) + " of " + imagesList.size();
                    binding.elementCounter.setText(counter);
                } else {
                    // With a single image the counter is hidden instead of showing "1 of 1".
                    binding.elementCounter.setVisibility(View.INVISIBLE);
                }
                // A null title leaves whatever text the previous page set.
                if (imagesList.get(position).getTitle() != null) {
                    binding.elementTitle.setText(imagesList.get(position).getTitle());
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setImages(List<ImageWithTitle> imageList) {
        // Setters append rather than replace, so calling several builds one combined list.
        this.imagesList.addAll(imageList);
    }

    public void setImage(ImageWithTitle image) {
        List<ImageWithTitle> imageWithTitleList = new ArrayList<>();
        imageWithTitleList.add(image);
        this.imagesList.addAll(imageWithTitleList);
    }

    /**
     * Each URL becomes an ImageWithTitle with no title, so no title text is set for these pages.
     */
    public void setImagesWithUrls(List<String> imageList) {
        List<ImageWithTitle> imageObjects = new ArrayList<>();
        for (String imageUrl : imageList) {
            ImageWithTitle imageObject = new ImageWithTitle();
            imageObject.setUrl(imageUrl);
            imageObjects.add(imageObject);
        }
        this.imagesList.addAll(imageObjects);
    }

    private void startToShare() {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");

        // Shares the image on the page in view when the button is tapped.
        String currentImagePath = imagesList.get(currentPosition).getUrl();
        Picasso.with(requireActivity()).load(currentImagePath).into(shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Uri uri = getImageUri(requireContext(), bitmap);
                // A failed MediaStore insert yields null and no chooser is shown.
                if (uri == null) return;
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // The chooser launch is queued through the share button's view rather than started
                // inside the callback.
                binding.shareImage.post(() -> startActivity(Intent.createChooser(shareIntent,
                        getResources().getString(R.string.venue_plan_menu_share))));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }

            private static final String IMAGE_TO_SHARE_NAME = "sharedImage.jpg";

            private Uri getImageUri(Context inContext, Bitmap inImage) {
                ByteArrayOutputStream bytes =new ByteArrayOutputStream();
                inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage saves the bitmap to the shared image collection under this title and
                // returns a content URI string, or null on failure.
                String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, IMAGE_TO_SHARE_NAME, null);
                return path != null ? Uri.parse(path) : null;
            }
        });
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        // Shown for every loader created here; onLoadFinished stops it.
        ProgressDialogManager.startProgress(requireActivity());
        if (id == LOADER_INDEX_DELETE_PICTURE) {
            // The URL is read at creation time, so it is the image on screen when the user
            // confirmed.
            return new DeleteReservationPictureLoader(requireContext(), reservationId, imagesList.get(currentPosition).getUrl());
        }
        return new Loader<>(requireActivity());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        int loaderId = loader.getId();
        // Destroying the handled loader stops the manager from delivering the same result again.
        loaderManager.destroyLoader(loaderId);

        if (loaderId == LOADER_INDEX_DELETE_PICTURE) {
            if (data.isSuccess()) {
                // Removes by the current index, the same position the loader was built with.
                imagesList.remove(currentPosition);
                // Removing the last image closes the gallery through back(), which also passes the
                // now empty list to a preceding CompleteReservationFragment.
                if (imagesList.isEmpty()) back();
                binding.imageVP.getAdapter().notifyDataSetChanged();
            } else {
                ErrorManager.onError(data, getTag(), requireActivity());
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }

    @Override
    public void onNetworkChanged(boolean isConnected) {

    }
}
