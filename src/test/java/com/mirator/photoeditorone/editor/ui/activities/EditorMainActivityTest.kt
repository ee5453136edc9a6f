package com.mirator.photoeditorone.editor.ui.activities

import ai.prinolix.background.Fragments.dialog.DiscardDialog
import ai.prinolix.background.R
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.activities.GalleryActivity
import ai.prinolix.background.models.BackgroundModel
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import com.mirator.photoeditorone.editor.models.BaseFragmentElements.FragmentElement
import ai.prinolix.background.tapAtCentre
import com.mirator.photoeditorone.editor.ui.adapters.EffectViewHolder
import com.mirator.photoeditorone.editor.ui.adapters.IconTextAdapter
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.ShareFragment
import com.mirator.photoeditorone.editor.ui.utils.ImageType
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditorMainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Two passes, each running one second of main-looper work, with a real sleep so work from
     * other threads can post back between them.
     */
    private fun idle() = repeat(2) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(100)
    }

    /** The editor as EditActivity opens it: the edited image committed to the current-image singleton. */
    private fun editor(processed: Boolean = true): EditorMainActivity {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        // With processed false, processedBitmap is null, which is the no-image case that sends the
        // user to the gallery.
        BackgroundModel.getInstance().apply { setSourceBitmap(bitmap); processedBitmap = bitmap.takeIf { processed } }
            .also { com.google.firebase.perf.logging.b.u()!!.value = it }
        ImageResizeRepository.imageSet = true
        return Robolectric.buildActivity(EditorMainActivity::class.java).setup().get().also { idle() }
    }

    private fun touch(view: View, action: Int) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))

    @Test
    fun opensOnTheCommittedImageWithHoldToCompareAndWithoutOneGoesToTheGallery() {
        val editor = editor()
        // Opening the editor consumes the flag, so every editor built needs it set again.
        assertFalse(ImageResizeRepository.imageSet)
        // History starts with one cache file whose suffix is its index; the first applied edit
        // becomes .bitmap_initial1.
        assertEquals(listOf(Uri.fromFile(File(editor.cacheDir, ".bitmap_initial0"))), editor.viewModel.history)
        val binding = editor.binding!!
        // ACTION_DOWN swaps to the unedited image and ACTION_UP swaps back.
        touch(binding.compareClick, MotionEvent.ACTION_DOWN)
        assertEquals(View.VISIBLE, binding.defaultImageView.visibility)
        assertEquals(View.GONE, binding.imagePreview.visibility)
        touch(binding.compareClick, MotionEvent.ACTION_UP)
        assertEquals(View.VISIBLE, binding.imagePreview.visibility)

        // The second build overwrites the same model singleton; only the missing processed bitmap
        // differs.
        val noImage = editor(processed = false)
        val gallery = shadowOf(noImage).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component!!.className)
        assertEquals("select_bg", gallery.getStringExtra("select_from"))
        assertTrue(noImage.isFinishing)
    }

    /** A tool row as the menu JSON lists it, tapped through the editor's own adapter. */
    private fun EditorMainActivity.openTool(element: FragmentElement) {
        val list = binding!!.featureRecyclerView
        list.adapter = IconTextAdapter(this, listOf(element), this)
        idle()
        list.getChildAt(0).performClick()
        idle()
    }

    @Test
    fun toolMenuStopsAtItsHiddenAssetAndARowOpensItsTool() {
        val editor = editor()
        // The catalogue's asset name is hidden by the cipher, so the read fails and the menu stays empty.
        assertEquals("Assets Failed to load! Reopen App.", ShadowToast.getTextOfLatestToast())
        assertNull(editor.binding!!.featureRecyclerView.adapter)
        editor.openTool(FragmentElement("ic_menu_adjust", 4, "Adjust"))
        val tool = editor.supportFragmentManager.findFragmentByTag("tag")!!
        assertEquals("AdjustFragment", tool.javaClass.simpleName)
        assertTrue(editor.isSubFragmentShown)
    }

    @Test
    fun eachAppliedEditIsKeptForUndoAndRedo() {
        val editor = editor()
        val binding = editor.binding!!
        val undoRedo = { listOf(editor.currentIndex, binding.undoView.isEnabled, binding.redoView.isEnabled) }
        editor.viewModel.updateBitmap(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888))
        idle()
        val edited = File(editor.cacheDir, ".bitmap_initial1")
        assertEquals(Uri.fromFile(edited), editor.viewModel.history.last())
        assertEquals(20, BitmapFactory.decodeFile(edited.path).width)
        // At the end of history, undo is enabled and redo is disabled.
        assertEquals(listOf(1, true, false), undoRedo())
        binding.undoView.performClick(); idle()
        // Undo moves the index to 0 without dropping entry 1, so redo becomes enabled.
        assertEquals(listOf(0, false, true), undoRedo())
        binding.redoView.performClick(); idle()
        assertEquals(listOf(1, true, false), undoRedo())
        assertFalse(binding.undoRedoProgress.isShown)
    }

    /** MediaStore inserts as the saves make them, with the bytes each one writes. */
    private fun mediaStore() = (1..3).map { n ->
        ByteArrayOutputStream().also { shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$n"), it) }
    }

    /** Save on an editor whose user has rated already (so no rating prompt) and, unless told, granted media access. */
    private fun save(editor: EditorMainActivity, granted: Boolean = true) {
        // commit() writes synchronously, so the flag is already stored when the click reads it.
        app.getSharedPreferences("UserNever", Context.MODE_PRIVATE).edit().putBoolean("UserNever", true).commit()
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        editor.binding!!.saveCardView.performClick()
        idle()
    }

    @Test
    fun saveWritesThePngToPicturesOpensTheSaveScreenThenTheSheetSavesAsJpegOrPngAndSharesToItsTargets() {
        // Output streams are registered for insert ids 1 to 3, in the order the saves insert. A
        // fourth save in one test would have no stream to write to.
        val written = mediaStore()
        app.getSharedPreferences("KEY_SUBSCRIBED_VYRO", Context.MODE_PRIVATE).edit().putBoolean("KEY_SUBSCRIBED_VYRO", true).commit()
        val editor = editor()
        save(editor)
        // The first save makes exactly one insert, of the PNG.
        val insert = shadowOf(app.contentResolver).insertStatements.single().contentValues
        // The relative path is "Pictures/" followed by the app_name_Save string.
        assertEquals("Pictures/" + app.getString(R.string.app_name_Save), insert.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val sheet = editor.supportFragmentManager.findFragmentByTag("share_dialogue") as ShareFragment
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), sheet.imageUri)
        val saveScreen = shadowOf(editor).nextStartedActivity
        assertEquals(SaveImageActivity::class.java.name, saveScreen.component!!.className)
        // The save screen receives the same uri the sheet holds.
        assertEquals(sheet.imageUri, saveScreen.data)
        assertTrue(editor.binding!!.saveCardView.isEnabled)

        // The sheet's save-as rows, JPEG then PNG, each write their own copy.
        val rows = sheet.binding!!.recylerViewSaveAs
        // Row 0 is JPEG and row 1 is PNG; the loop below taps them in that order.
        assertEquals(listOf(ImageType.JPEG, ImageType.PNG), sheet.saveAsAdapter.items.map { it.imageType })
        for (row in 0..1) {
            (rows.findViewHolderForAdapterPosition(row) as EffectViewHolder).binding.rootView.performClick()
            idle()
        }
        val inserts = shadowOf(app.contentResolver).insertStatements.map { it.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE) }
        // Three inserts in order: the first save's PNG, then the JPEG row, then the PNG row.
        assertEquals(listOf("image/png", "image/jpeg", "image/png"), inserts)
        // Each of the three copies decodes at the picture's full 40-pixel width.
        written.forEach { assertEquals(40, BitmapFactory.decodeByteArray(it.toByteArray(), 0, it.size()).width) }
        val saved = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "3")
        // The sheet's uri follows the latest save, id 3.
        assertEquals(saved, sheet.imageUri)
        assertEquals(View.GONE, (rows.findViewHolderForAdapterPosition(1) as EffectViewHolder).binding.loadingSpinner.visibility)

        val targets = sheet.binding!!.rvShareOptions
        assertEquals(5, targets.adapter!!.itemCount)
        targets.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The started activity wraps the ACTION_SEND intent in EXTRA_INTENT, so the send is read
        // from there.
        val send = shadowOf(editor).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(saved, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals("image/jpeg", send.type)
        idle()
        // Choosing a share target also dismisses the sheet.
        assertNull(editor.supportFragmentManager.findFragmentByTag("share_dialogue"))
    }

    @Test
    fun backClosesTheOpenToolElseAsksToDiscard() {
        val editor = editor()
        editor.openTool(FragmentElement("ic_menu_adjust", 4, "Adjust"))
        // The first back only closes the open tool.
        editor.onBackPressed(); idle()
        assertNull(editor.supportFragmentManager.findFragmentByTag("tag"))
        assertFalse(editor.isSubFragmentShown)
        // With no tool open, back opens the discard dialog instead.
        editor.onBackPressed(); idle()
        val discard = { editor.supportFragmentManager.findFragmentByTag("DiscardDialog") as DiscardDialog? }
        // Cancel keeps the editor open; only the confirming button discards.
        discard()!!.binding!!.negativeButton.performClick(); idle()
        assertNull(discard())
        assertFalse(editor.isFinishing)
        // The back button asks through the same dialog as system back.
        editor.binding!!.backView.performClick(); idle()
        discard()!!.binding!!.positiveButton.performClick()
        assertTrue(editor.isFinishing)
    }

    @Test
    fun theShareSheetReadsAndItsCloseButtonClosesIt() {
        val editor = editor()
        save(editor)
        val sheet = editor.supportFragmentManager.findFragmentByTag("share_dialogue") as ShareFragment
        val binding = sheet.binding!!
        val rows = binding.recylerViewSaveAs
        val row = (rows.findViewHolderForAdapterPosition(0) as EffectViewHolder).binding
        assertEquals(app.getString(R.string.save_in_jpg_format), row.saveText.text.toString())
        // The label ends at or before the premium icon's left edge, so the two never overlap.
        assertTrue(row.saveText.width > 0 && row.saveText.right <= row.ivPremium.left)
        assertEquals(View.GONE, row.loadingSpinner.visibility)
        val target = binding.rvShareOptions.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(target.width > 0 && target.height > 0)
        assertEquals("Close", binding.closeBtn.text.toString())
        assertTrue(binding.closeBtn.tapAtCentre())
        idle()
        assertNull(editor.supportFragmentManager.findFragmentByTag("share_dialogue"))
    }

    @Test
    fun anOpenToolTakesTheTouchesThatFallOnTheHubUnderIt() {
        val editor = editor()
        // Points the shared source uri at a cache file before any tool opens; the file itself is
        // never written in this test.
        ImageResizeRepository.imageUri = Uri.fromFile(File(editor.cacheDir, "source.png"))
        val list = editor.binding!!.featureRecyclerView
        for ((fId, name) in listOf(1 to "Crop", 2 to "Filters", 4 to "Adjust", 6 to "Fit", 7 to "Stickers", 8 to "Text")) {
            // Row 0 is the tool under test; row 1 is Overlay, the target of the covered tap.
            list.adapter = IconTextAdapter(editor, listOf(FragmentElement("icon", fId, name), FragmentElement("icon", 3, "Overlay")), editor)
            idle()
            list.getChildAt(0).performClick(); idle()
            val tool = editor.supportFragmentManager.findFragmentByTag("tag")!!
            // A tap where the hub's Overlay row lies, under the open tool, does not reach the row.
            assertFalse(name, list.getChildAt(1).tapAtCentre())
            // The tool name is the assertion message, so a failure names the tool.
            assertSame(name, tool, editor.supportFragmentManager.findFragmentByTag("tag"))
            // Closing each tool before the next keeps at most one fragment tagged "tag".
            editor.onBackPressed(); idle()
        }
    }

    @Test
    fun deniedMediaAccessGoesToAppSettingsAndIsCheckedAgainOnReturn() {
        val editor = editor()
        save(editor, granted = false)
        val request = shadowOf(editor).lastRequestedPermission
        // The denied result below is sent back with this same request code.
        assertEquals(999, request.requestCode)
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        shadowOf(editor).clearNextStartedActivities()
        editor.onRequestPermissionsResult(999, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The positive button of the denial dialog is what leads to app settings.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The result code is RESULT_CANCELED, yet the sheet still opens. The check after returning
        // looks at the permission itself, which was granted just above.
        shadowOf(editor).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idle()
        assertNotNull(editor.supportFragmentManager.findFragmentByTag("share_dialogue"))
    }
}
