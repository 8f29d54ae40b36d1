/*
 * Shows a two-item popup menu that lets the user pick an image from the gallery or take one with
 * the camera, then uploads it and reports the resulting URL. Each choice first checks its runtime
 * permission, then starts an activity for result. onActivityResult resolves the picked or captured
 * image to a Uri, decodes it into a downscaled and rotated bitmap held in img, and restarts one of
 * two upload loaders. onCreateLoader turns img into a multipart part. onLoadFinished passes the
 * returned URL and the bitmap either to the target fragment or as a fragment result, then tears
 * down the loader and the dialog.
 */
package tech.lanbelix.mrblack.ui.fragments.menu;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.api.response.SuccessResponse;
import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.loaders.images.UploadAccountPhoto;
import tech.lanbelix.mrblack.loaders.images.UploadPhoto;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack;
import tech.lanbelix.mrblack.util.PermissionUtils;

public class ImageLoadMenuFragment extends PopupMenuFragment implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    /**
     * Argument and result keys shared with callers: ARG_IS_ACCOUNT_PHOTO is read from the
     * arguments, while ARG_URL and ARG_IMAGE label the extras sent back to a target fragment.
     */
    public static final String ARG_IMAGE = "image";
    public static final String ARG_IMAGE_HEIGHT = "height";
    public static final String ARG_IMAGE_WIDTH = "width";
    public static final String ARG_URL = "url";
    public static final String ARG_IS_ACCOUNT_PHOTO = "isAccountPhoto";

    /**
     * Request codes for startActivityForResult; onActivityResult switches on the first two to know
     * whether data carries a content Uri or a thumbnail bitmap.
     */
    private static final int REQUEST_GET_PHOTO_FROM_GALLERY = 0;
    private static final int REQUEST_GET_PHOTO_FROM_CAMERA = 1;
    private static final int REQUEST_READ_EXTERNAL_STORAGE = 390;

    private LoaderManager loaderManager;
    /**
     * Bitmap decoded in onActivityResult and read later by makeImagePart and onLoadFinished, so it
     * must be set before a loader is restarted.
     */
    private Bitmap img = null;
    private Uri uploadedImageUri;
    private Bundle arguments;

    /**
     * Both items use this fragment as their click listener, and onClick tells them apart by
     * comparing view ids.
     */
    private final PopupMenuItem gotoLibrary = new PopupMenuItem("Photo Library", this);
    private final PopupMenuItem takePhoto = new PopupMenuItem("Take Photo", this);

    public ImageLoadMenuFragment() {
        super();
        menuItems.add(gotoLibrary);
        menuItems.add(takePhoto);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loaderManager = getLoaderManager();
        arguments = getArguments();
        // Listeners are keyed by the permission strings, so a fragment result posted under either
        // key on the parent fragment manager opens the gallery or the camera without another
        // click.
        getParentFragmentManager().setFragmentResultListener(Manifest.permission.READ_EXTERNAL_STORAGE, this,
                (requestKey, result) -> showPhotoLibrary());
        getParentFragmentManager().setFragmentResultListener(Manifest.permission.CAMERA, this,
                (requestKey, result) -> startPhotoActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick closes the menu and skips the upload.
        if (resultCode != Activity.RESULT_OK && getDialog() != null) {
            requireDialog().dismiss();
            return;
        }
        switch (requestCode) {
            case REQUEST_GET_PHOTO_FROM_GALLERY:
                uploadedImageUri = data.getData();
                break;
            case REQUEST_GET_PHOTO_FROM_CAMERA:
                // The camera intent gives no output Uri here, so the image comes back as the small
                // bitmap in the "data" extra and is written to a file to get a Uri.
                Bitmap capturedPhotoFromCamera = (Bitmap) data.getExtras().get("data");
                if (capturedPhotoFromCamera != null) {
                    uploadedImageUri = bitmapToUriConverter(capturedPhotoFromCamera);
                }
                break;
            default:
                requireDialog().dismiss();
        }
        // Both branches end here with uploadedImageUri set, so gallery and camera images go
        // through the same scaling and rotation.
        img = getTrueOrientationImage(uploadedImageUri);
        if (img != null) {
            // The loader id picks the endpoint; onCreateLoader maps it to UploadAccountPhoto or
            // UploadPhoto, and restartLoader drops any earlier loader with the same id so each
            // pick uploads again.
            if (isAccountPhoto()) {
                loaderManager.restartLoader(R.id.upload_account_photo, null, this);
            } else {
                loaderManager.restartLoader(R.id.upload_photo, null, this);
            }
        } else {
            ToastMrBlack.showToast(requireActivity(), "Don't load this image");
        }
    }

    private boolean isAccountPhoto() {
        return arguments != null && arguments.getBoolean(ARG_IS_ACCOUNT_PHOTO, false);
    }

    /**
     * Decodes the full image, scales it with scaleSize, then rotates it by the ORIENTATION column
     * read from the content resolver. If the column is missing, or the cursor is null or empty,
     * orientation stays -1 and the matrix is left as identity. Returns null for a null Uri or when
     * decoding throws IOException.
     */
    private Bitmap getTrueOrientationImage(Uri selectedImage) {
        if (selectedImage == null) {
            return null;
        }
        Bitmap rotatedBitmap = null;
        try {
            Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), selectedImage);
            Pair<Integer, Integer> pair = scaleSize(originalBitmap);
            Bitmap transformedBitmap = Bitmap.createScaledBitmap(originalBitmap, pair.first, pair.second, true);
            String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION};
            Cursor cur = requireActivity().getContentResolver().query(selectedImage, orientationColumn, null, null, null);
            int orientation = -1;
            if (cur != null && cur.moveToFirst()) {
                int orientationIndex = cur.getColumnIndex(orientationColumn[0]);
                if (orientationIndex != -1) {
                    orientation = cur.getInt(orientationIndex);
                }
            }
            if (cur != null) {
                cur.close();
            }
            Matrix matrix = new Matrix();
            if (orientation != -1) {
                matrix.postRotate(orientation);
            }
            // createBitmap with the matrix rotates the scaled copy, so rotation runs on the small
            // bitmap rather than the full-size original.
            rotatedBitmap = Bitmap.createBitmap(transformedBitmap, 0, 0, transformedBitmap.getWidth(), transformedBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotatedBitmap;
    }

    /**
     * Returns the width and height arguments only when both are present; otherwise it falls back
     * to 300 by 300.
     */
    private Pair<Integer, Integer> extractSize() {
        if (arguments != null) {
            int width = arguments.getInt(ARG_IMAGE_WIDTH, -1);
            int height = arguments.getInt(ARG_IMAGE_HEIGHT, -1);
            if (width != -1 && height != -1) {
                return new Pair<>(width, height);
            }
        }
        return new Pair<>(300, 300);
    }

    /**
     * Scales so that the shorter side becomes 300 and the aspect ratio is kept. Smaller images are
     * scaled up as well. Example: 600x1200 is portrait, so width becomes 300 and height becomes
     * 1200 / (600 / 300) = 600. 1200x600 becomes 600x300, and 1000x1000 becomes 300x300.
     */
    private Pair<Integer, Integer> scaleSize(Bitmap bitmap) {
        final int MAX_WIDTH = 300;
        final int MAX_HEIGHT = 300;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth;
        int newHeight;
        if (height > width) {
            // portrait
            newWidth = MAX_WIDTH;
            newHeight = (int) (height / (width / (double) MAX_WIDTH));
        } else {
            // landscape or square
            newHeight = MAX_HEIGHT;
            newWidth = (int) (width / (height / (double) MAX_HEIGHT));
        }
        return new Pair<>(newWidth, newHeight);
    }

    /**
     * Scales the bitmap, writes it as a JPEG at quality 100 into the app's private files directory
     * under a random name, and returns a file Uri to it. Returns null if any step throws.
     */
    public Uri bitmapToUriConverter(Bitmap mBitmap) {
        Uri uri = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;

            Pair<Integer, Integer> pair = scaleSize(mBitmap);
            Bitmap b = Bitmap.createScaledBitmap(mBitmap, pair.first, pair.second, true);
            File f = new File(requireActivity().getFilesDir(), "Image" + new Random().nextInt() + ".jpeg");
            // openFileOutput writes into the same getFilesDir directory that f points at, so f's
            // absolute path is where the bytes land.
            FileOutputStream out = requireActivity().openFileOutput(f.getName(), Context.MODE_PRIVATE);
            b.compress(Bitmap.CompressFormat.JPEG, 100 , out);
            out.flush();
            out.close();
            String imgPath = f.getAbsolutePath();
            uri = Uri.fromFile(new File(imgPath));
        } catch (Exception e) {
            Log.e("Your Error Message", e.getMessage());
        }
        return uri;
    }

    /**
     * Writes img to a new PNG temp file in the cache directory and wraps it as the "image" form
     * field. The MIME type is guessed from the .png file name. Returns null when both img and
     * uploadedImageUri are null or when writing fails, and onCreateLoader then returns no loader.
     */
    private MultipartBody.Part makeImagePart() {
        Log.i(getTag(), "Update user avatar loader");
        File tempFile;
        try {
            if (img == null && uploadedImageUri == null) {
                return null;
            }
            tempFile = File.createTempFile("prefix", ".png", requireActivity().getCacheDir());
            FileOutputStream fos = new FileOutputStream(tempFile);
            img.compress(Bitmap.CompressFormat.PNG, 85, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        RequestBody requestFile =
                RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(tempFile.getName())),
                        tempFile);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", tempFile.getName(), requestFile);
        return body;
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        Log.i(getTag(), "Start loader");
        // The progress dialog is started before the part is built, and onLoadFinished stops it.
        ProgressDialogManager.startProgress(requireActivity());
        MultipartBody.Part part = makeImagePart();
        if (part == null) {
            return null;
        }
        switch (id) {
            case R.id.upload_account_photo:
                return new UploadAccountPhoto(requireActivity(), part);
            case R.id.upload_photo:
                return new UploadPhoto(requireActivity(), part);
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> response) {
        Log.d(getTag(), "Load finished");
        int id = loader.getId();
        switch (id) {
            case R.id.upload_account_photo:
            case R.id.upload_photo:
                // The response object is expected to be a ResponseMessage whose response string is
                // the uploaded image URL. If it is null, the switch is left early but cleanup
                // below still runs.
                if (response.isSuccess()) {
                    SuccessResponse<?> success = response.asSuccess();
                    Log.d(getTag(), "onLoadFinished: " + success.toString());
                    ResponseMessage responseMessage = (ResponseMessage) success.getObj();
                    if (responseMessage == null) {
                        break;
                    }
                    String imageUrl = responseMessage.getResponse();
                    Fragment targetFragment = getTargetFragment();
                    // A target fragment gets the URL and bitmap through onActivityResult with
                    // result code 1. Otherwise they go out as a fragment result under
                    // "EventInfo_imageRequestKey" for a listener on the parent fragment manager.
                    if (targetFragment != null) { // fragment was started for result
                        Intent intent = new Intent();
                        intent.putExtra(ARG_URL, imageUrl);
                        intent.putExtra(ARG_IMAGE, img);
                        targetFragment.onActivityResult(getTargetRequestCode(), 1, intent);
                        break;
                    }
                    Bundle result = new Bundle();
                    result.putString("EventInfo_imageUrlKey", imageUrl);
                    result.putParcelable("EventInfo_imageBitmapKey", img);
                    getParentFragmentManager().setFragmentResult("EventInfo_imageRequestKey", result);
                } else {
                    ErrorManager.onError(response, getTag(), requireActivity());
                }
                break;
            default:
                break;
        }
        ProgressDialogManager.stopProgress();
        // Destroying the loader by id means a later restartLoader builds a fresh upload instead of
        // getting this result again.
        loaderManager.destroyLoader(id);
        requireDialog().dismiss();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == gotoLibrary.getId()) {
            checkPhotoLibraryPermissions();
        } else if (v.getId() == takePhoto.getId()) {
            checkCameraPermission();
        }
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {
    }

    private void checkCameraPermission() {
        // -1 is the value of PackageManager.PERMISSION_DENIED. When the permission is missing it
        // is requested through PermissionUtils, and the result listener set in onViewCreated
        // continues the flow once it is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == -1) {
            PermissionUtils.requestPermission(this,
                                                123,
                                              Manifest.permission.CAMERA,
                                               true);
        } else {
            startPhotoActivity();
        }
    }

    private void checkPhotoLibraryPermissions() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == -1) {
            PermissionUtils.requestPermission(ImageLoadMenuFragment.this,
                                                REQUEST_READ_EXTERNAL_STORAGE,
                                              Manifest.permission.READ_EXTERNAL_STORAGE,
                                               true);
        } else {
            showPhotoLibrary();
        }
    }

    private void showPhotoLibrary() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select avatar"), REQUEST_GET_PHOTO_FROM_GALLERY);
    }

    private void startPhotoActivity() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is started only if some activity can handle ACTION_IMAGE_CAPTURE; otherwise
        // the click does nothing.
        if (cameraIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivityForResult(cameraIntent, REQUEST_GET_PHOTO_FROM_CAMERA);
        }
    }
}
