/*
 * Drives picture upload from the album screen and from the camera, with a fake media provider
 * serving five small PNGs written to the cache directory. Before each test, the static selection
 * state in Bimp and PublicWay is reset, permissions are granted and the provider is registered,
 * because the static state otherwise carries over between tests. pickFromAlbum pauses the upload
 * screen, runs the album screen it started, and resumes the upload screen so that it shows the
 * shared selection. The tests check removal, the four-picture limit across several picks and
 * camera shots, the storage permission prompt, and which kind each uploaded record gets in the
 * Store.
 */
package com.example.administrator.wechatstorevip.pictures;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.example.administrator.wechatstorevip.AppTestBase;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.PermissionsActivity;
import com.example.administrator.wechatstorevip.activity.spread.ShopDateActivity;
import com.example.administrator.wechatstorevip.activity.spread.uppicture.ImageFileActivity;
import com.example.administrator.wechatstorevip.activity.spread.uppicture.UploadResPicActivity;
import com.example.administrator.wechatstorevip.utils.uppictureutils.Bimp;
import com.example.administrator.wechatstorevip.utils.uppictureutils.PublicWay;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Uploading pictures (UploadResPicActivity) from the album (ImageFileActivity) and the camera. */
public class UploadPicturesTest extends AppTestBase {

    /** The phone's media library: the pictures' file paths, newest first. */
    public static class FakeMediaProvider extends ContentProvider {
        /**
         * The list is static, so the test and the provider instance Robolectric creates share it;
         * freshPhone clears it and refills it before each test.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query returns one DATA column with a row for each path, in list order,
            // whatever uri, projection, selection or sort order it is given.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String p : paths) {
                c.addRow(new Object[]{p});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void freshPhone() throws Exception {
        // Bimp and PublicWay keep static state, so pictures selected in one test would otherwise
        // still be there in the next.
        Bimp.tempSelectBitmap = new ArrayList<>();
        Bimp.content = null;
        Bimp.max = 0;
        PublicWay.activityList.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        FakeMediaProvider.paths.clear();
        for (int i = 0; i < 5; i++) {
            File f = new File(context().getCacheDir(), "album" + i + ".png");
            // Each of the five album files gets a different colour, so the files differ in content
            // as well as in name.
            writePicture(f, Color.rgb(40 * i, 120, 200));
            FakeMediaProvider.paths.add(f.getAbsolutePath());
        }
        // The provider is registered under the MediaStore authority, so the app's media queries
        // are answered by FakeMediaProvider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY,
                Robolectric.setupContentProvider(FakeMediaProvider.class));
    }

    private static void writePicture(File f, int color) throws Exception {
        f.getParentFile().mkdirs();
        // A 16 by 12 bitmap filled with one colour is enough to be a valid PNG for the screens to
        // decode.
        Bitmap bm = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        bm.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The activity that this one started last, started for real, with its controller. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // Reads the intent the given activity started last and fails unless it targets the
        // expected class, then starts that activity for real with the same intent and its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static GridView grid(Activity a, int id) {
        return (GridView) a.findViewById(id);
    }

    /** Picks album pictures through ImageFileActivity, opened from the upload screen. */
    private void pickFromAlbum(ActivityController<UploadResPicActivity> up, int... cells) {
        click(up.get(), R.id.iv_select_photo);
        // The upload screen is paused while the album is in front, as on a device, so resuming it
        // later runs its resume-time refresh.
        up.pause();
        ImageFileActivity album = next(up.get(), ImageFileActivity.class).get();
        GridView pics = grid(album, R.id.gv_image_file);
        // Waits until every album cell is laid out, since performItemClick needs each cell's view.
        waitFor(() -> pics.getChildCount() == FakeMediaProvider.paths.size());
        for (int cell : cells) {
            pics.performItemClick(pics.getChildAt(cell), cell, cell);
        }
        click(album, R.id.top_save);
        assertTrue(album.isFinishing());
        // Resuming the upload screen is expected to redraw its grid from Bimp.tempSelectBitmap, so
        // the wait compares the laid-out cells with that list's size.
        up.resume();
        GridView chosen = grid(up.get(), R.id.noScrollgridview);
        waitFor(() -> chosen.getChildCount() == Bimp.tempSelectBitmap.size());
    }

    private List<String> optionsOf(Store.User u) {
        List<String> out = new ArrayList<>();
        synchronized (store()) {
            for (Store.DataRecord d : store().data) {
                if (d.userId.equals(u.id)) {
                    out.add(d.option);
                }
            }
        }
        return out;
    }

    @Test
    public void uploadFromAlbumRemoveOneAndItShowsUnderItsKind() {
        Store.User u = loginAs("13700000081");
        PictureLibraryTest.seedPicture(store(), u, "SHOP_BANNER_PIC", "seed-E3393C.png");
        ActivityController<ShopDateActivity> lib = PictureLibraryTest.openLibrary();
        waitFor(() -> grid(lib.get(), R.id.banner_gridView).getCount() == 1);
        click(lib.get(), R.id.rl_update_goods);
        lib.pause();
        ActivityController<UploadResPicActivity> up = next(lib.get(), UploadResPicActivity.class);

        // Choosing 特色图片 before picking checks that the chosen kind survives the trip through the
        // album screen.
        click(up.get(), R.id.tv_very_cocler);
        assertEquals("特色图片", text(up.get(), R.id.tv_classify_name));
        pickFromAlbum(up, 0, 1);
        GridView chosen = grid(up.get(), R.id.noScrollgridview);
        assertEquals(2, chosen.getCount());
        assertEquals("特色图片", text(up.get(), R.id.tv_classify_name));
        // Deleting cell 0 removes the first picked picture, leaving the second album path at index
        // 0 of the selection.
        chosen.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> chosen.getChildCount() == 1);
        assertEquals(FakeMediaProvider.paths.get(1), Bimp.tempSelectBitmap.get(0).getImagePath());

        click(up.get(), R.id.top_save);
        waitFor(up.get()::isFinishing);
        up.pause().stop().destroy();
        // After the upload finishes, resuming the library reloads it: the new picture appears in
        // the color grid and the banner grid keeps its one seeded picture.
        lib.resume();
        waitFor(() -> grid(lib.get(), R.id.color_gridView).getCount() == 1);
        assertEquals(1, grid(lib.get(), R.id.banner_gridView).getCount());
        // Two pictures were picked and one was removed, so exactly one SHOP_KEY_PIC record is
        // expected in the Store.
        assertEquals(1, optionsOf(u).stream().filter("SHOP_KEY_PIC"::equals).count());
    }

    @Test
    public void removingTheOnlyPictureLeavesNothingToSend() {
        Store.User u = loginAs("13700000082");
        ActivityController<UploadResPicActivity> up =
                Robolectric.buildActivity(UploadResPicActivity.class).setup();
        // Saving before any pick is refused with the same toast as saving after the only pick has
        // been removed.
        click(up.get(), R.id.top_save);
        waitForToast("请选择图片");

        click(up.get(), R.id.tv_haibao_toutu);
        pickFromAlbum(up, 2);
        GridView chosen = grid(up.get(), R.id.noScrollgridview);
        chosen.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> chosen.getChildCount() == 0);
        // Clearing the toast history makes the second waitForToast depend on a new toast rather
        // than the first one.
        ShadowToast.reset();
        click(up.get(), R.id.top_save);
        waitForToast("请选择图片");
        assertFalse(up.get().isFinishing());
        assertTrue(optionsOf(u).isEmpty());
    }

    @Test
    public void albumStopsAtFourPicturesInAll() {
        loginAs("13700000083");
        ActivityController<UploadResPicActivity> up =
                Robolectric.buildActivity(UploadResPicActivity.class).setup();
        pickFromAlbum(up, 0, 1, 2);
        // The second pick adds two more to three, but the limit is four in all: the fourth is
        // accepted and the fifth is refused with a toast.
        pickFromAlbum(up, 3, 4);
        assertEquals("图片数量超出最大限制！", ShadowToast.getTextOfLatestToast());
        assertEquals(4, Bimp.tempSelectBitmap.size());
        // Index 3 holds the first picture of the second pick, which shows the refused one was the
        // last.
        assertEquals(FakeMediaProvider.paths.get(3), Bimp.tempSelectBitmap.get(3).getImagePath());
    }

    @Test
    public void albumWithoutStoragePermissionAsksFirst() {
        loginAs("13700000085");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadResPicActivity up = Robolectric.buildActivity(UploadResPicActivity.class).setup().get();
        int[] answers = {PermissionsActivity.PERMISSIONS_DENIED, PermissionsActivity.PERMISSIONS_GRANTED};
        // a denial opens nothing after the question; a grant opens the album
        Class<?>[] latest = {PermissionsActivity.class, ImageFileActivity.class};
        for (int i = 0; i < answers.length; i++) {
            click(up, R.id.iv_select_photo);
            ShadowActivity.IntentForResult ask = shadowOf(up).getNextStartedActivityForResult();
            assertEquals(PermissionsActivity.class.getName(), ask.intent.getComponent().getClassName());
            // The permission screen is expected to be started for a result, with request code
            // 9998.
            assertEquals(9998, ask.requestCode);
            shadowOf(up).receiveResult(ask.intent, answers[i], null);
            // peekNextStartedActivity leaves the intent in place; after a denial the latest start
            // is still the permission screen, and after a grant it is the album.
            assertEquals(latest[i].getName(), shadowOf(up).peekNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void cameraAddsUpToFourThenRefusesAndNoKindUploadsAsOther() throws Exception {
        Store.User u = loginAs("13700000084");
        ActivityController<UploadResPicActivity> up =
                Robolectric.buildActivity(UploadResPicActivity.class).setup();
        for (int shot = 1; shot <= 5; shot++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            click(up.get(), R.id.iv_camera);
            ShadowActivity.IntentForResult camera = shadowOf(up.get()).getNextStartedActivityForResult();
            // The camera intent must carry an EXTRA_OUTPUT uri; the test writes the picture to
            // that path as the camera would.
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            writePicture(new File(out.getPath()), Color.rgb(200, 30 * shot, 40));
            up.pause();
            if (shot == 1) {
                // the system recreates the screen while the camera is in front
                up.stop().recreate();
            }
            // The result is sent to the current instance, which after the first shot is the
            // recreated one.
            shadowOf(up.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
            up.resume();
        }
        // The fifth shot goes over the limit of four, so it is refused with the toast and the
        // selection stays at four.
        assertEquals("图片数量超出最大限制！", ShadowToast.getTextOfLatestToast());
        assertEquals(4, Bimp.tempSelectBitmap.size());
        GridView chosen = grid(up.get(), R.id.noScrollgridview);
        waitFor(() -> chosen.getChildCount() == 4);

        click(up.get(), R.id.top_save);
        waitFor(up.get()::isFinishing);
        assertEquals(4, optionsOf(u).size());
        // No kind was chosen before saving, so all four uploaded records are expected to have the
        // SHOP_OTHER_PIC option.
        assertTrue(optionsOf(u).stream().allMatch("SHOP_OTHER_PIC"::equals));
    }
}
