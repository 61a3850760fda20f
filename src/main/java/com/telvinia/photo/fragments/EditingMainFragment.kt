/*
 * Runs the main photo editing screen. It shows the current image from the shared BitmapHistory,
 * offers undo and redo over that history, and turns the launching intent's "action" extra into a
 * tool fragment placed in the shared container. Tool fragments are swapped in with replace
 * transactions on the parent fragment manager, each pushed onto the back stack under the name
 * "main". Saving starts either from the check button, whose flow ends in ResultCallback, or from a
 * successful activity result. Both read the current bitmap on an IO coroutine and pass it to
 * saveBitmap, which writes a PNG to shared storage and reports back on the UI thread.
 * BitmapHistory is read and changed here and cleared when the fragment is destroyed.
 */
package com.telvinia.photo.fragments

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.beauty.BeautyFragment
import app.layout.TaskRunnable
import app.models.EditingItem
import app.photo.fragments.AdjustFragment
import app.photo.fragments.DripFragment
import app.photo.fragments.EditingMainClickListener
import app.photo.fragments.FeatureRecyclerInitializer
import app.photo.fragments.FiltersFragment
import app.photo.fragments.FitFragment
import app.photo.fragments.GlitchFragment
import app.photo.fragments.LightEffectFragment
import app.photo.fragments.NeonFragment
import app.photo.fragments.RemovalFragment
import app.photo.fragments.StickerFragment
import app.photo.fragments.TextFragment
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.Firebase
import com.telvinia.photo.customViews.WrapContentLinearLayoutManager
import com.telvinia.photo.views.EditingActivity
import com.telvinia.photo.editor.beauty.databinding.EditingMainBinding
import app.catalog.BitmapHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class EditingMainFragment : Fragment() {
    val millisecondsPerInch = 100f
    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException; that
     * is why the listeners are wired in onViewCreated and not in onCreate.
     */
    public lateinit var viewBinding : EditingMainBinding
    /**
     * Set to true in onCreate when the action extra matches no tool and is not Blur. This includes
     * a missing extra, since a null action equals none of the strings.
     */
    public var isPendingAction = false
    public companion object{
        @JvmStatic
        fun saveBitmap(fragment: EditingMainFragment,bitmap: Bitmap?,context: Context) {
            try {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                    val imageValues = createImageValues()
                    imageValues.apply {
                        put(MediaStore.Images.Media.RELATIVE_PATH,
                            "Pictures/${fragment.getString(com.telvinia.photo.editor.beauty.R.string.app_name)}") // for 29 and above
                        // A pending row stays hidden from other apps until the flag is cleared
                        // further down.
                        put(MediaStore.Images.Media.IS_PENDING, true)
                    }
                    // insert returns the new row's URI, or null, in which case the write block
                    // below is skipped.
                    val imageUri = context.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues)
                    imageUri?.let {
                        val fileOutputStream = context.contentResolver.openOutputStream(imageUri)
                        fileOutputStream.use {
                            // For PNG, which is lossless, the quality argument of compress is
                            // ignored. A null bitmap or a failed write fails the save.
                            check(bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream) == true)
                        }
                        // Clearing IS_PENDING and updating the row makes the image visible in the
                        // gallery. A failed save never gets here, so its row stays pending.
                        imageValues.put(MediaStore.Images.Media.IS_PENDING, false)
                        context.contentResolver.update(imageUri, imageValues, null, null)
                    }
                }else{
                    // The folder name comes from the same app_name string used in the relative
                    // path of the newer branch.
                    val directory = File(
                        Environment.getExternalStorageDirectory().toString()
                                + File.separator + fragment.getString(com.telvinia.photo.editor.beauty.R.string.app_name)
                    )

                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    // The name is the clock reading in milliseconds, so a reading of 1234 gives
                    // 1234.png.
                    val fileName = System.currentTimeMillis().toString() + ".png"
                    val file = File(directory, fileName)
                    val fileOutputStream = FileOutputStream(file)
                    fileOutputStream.use {
                        check(bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream) == true)
                    }

                    // The file is already written at this point, so the row only records its
                    // absolute path in DATA, together with the type and dates.
                    val imageValues = createImageValues()

                    imageValues.put(MediaStore.Images.Media.DATA, file.absolutePath)
                    context.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues)
                }
                // saveBitmap is called from IO coroutines, so toasts are posted to the UI thread.
                // If the fragment is detached, activity is null and no toast appears. The toast
                // comes with the share screen.
                fragment.activity?.runOnUiThread {
                    TaskRunnable(fragment, 15).run()
                }

            }catch (fileNotFoundException:FileNotFoundException){
                fragment.activity?.runOnUiThread {
                    Toast.makeText(context, "File not found.", Toast.LENGTH_SHORT).show()
                }
            }catch (e:Exception){
                fragment.activity?.runOnUiThread {
                    Toast.makeText(context, "Fail", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so a clock of 12,345 ms
         * gives 12 and 12345. Each call returns a fresh ContentValues, which the caller then
         * extends.
         */
        private fun createImageValues(): ContentValues {
            val imageValues = ContentValues()
            imageValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            imageValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            imageValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            return imageValues
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception here is swallowed, so creation of the fragment goes on regardless.
        runCatching {
            activity?.window?.currentFocus?.clearFocus()
        }
        // The action extra picks at most one tool fragment. Resource strings are compared first,
        // and the literal "Filter" is reached only when it differs from the Filter resource
        // string. "accessories" is a literal; it reuses the Stickers tag but passes a different
        // argument to StickerFragment. A thrown exception, such as a failed cast to
        // EditingActivity, is swallowed by runCatching.
        runCatching {
            val action = activity?.intent?.getStringExtra("action")
            val transaction = parentFragmentManager.beginTransaction()
            if(action == getString(com.telvinia.photo.editor.beauty.R.string.Filter)){
                transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, FiltersFragment(),getString(com.telvinia.photo.editor.beauty.R.string.Filter))
                transaction.addToBackStack("main")
            }else if(action == getString(com.telvinia.photo.editor.beauty.R.string.Glitch)){
                transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, GlitchFragment(),getString(com.telvinia.photo.editor.beauty.R.string.Glitch))
                transaction.addToBackStack("main")
            }else if(action == getString(com.telvinia.photo.editor.beauty.R.string.Light_Effects)){
                transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, LightEffectFragment(),getString(com.telvinia.photo.editor.beauty.R.string.Light_Effects))
                transaction.addToBackStack("main")
            }else if(action == getString(com.telvinia.photo.editor.beauty.R.string.Stickers)){
                transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, StickerFragment("sticker"),getString(com.telvinia.photo.editor.beauty.R.string.Stickers))
                transaction.addToBackStack("main")
            }else if(action == "accessories"){
                transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, StickerFragment("accessories"),getString(com.telvinia.photo.editor.beauty.R.string.Stickers))
                transaction.addToBackStack("main")
            }else if(action == getString(com.telvinia.photo.editor.beauty.R.string.Text)) {
                transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, TextFragment(),getString(com.telvinia.photo.editor.beauty.R.string.Text))
                transaction.addToBackStack("main")
            }else if (action == getString(com.telvinia.photo.editor.beauty.R.string.Backgrounds)) {
                transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, RemovalFragment(),getString(com.telvinia.photo.editor.beauty.R.string.Backgrounds))
                transaction.addToBackStack("main")
            }else if (action == getString(com.telvinia.photo.editor.beauty.R.string.fit)) {
                transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, FitFragment(),getString(com.telvinia.photo.editor.beauty.R.string.fit))
                transaction.addToBackStack("main")
            }else if (action == getString(com.telvinia.photo.editor.beauty.R.string.Drip)) {
                transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, DripFragment(),getString(com.telvinia.photo.editor.beauty.R.string.Drip))
                transaction.addToBackStack("main")
            }else if (action == getString(com.telvinia.photo.editor.beauty.R.string.Neon)) {
                transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, NeonFragment(),getString(com.telvinia.photo.editor.beauty.R.string.Neon))
                transaction.addToBackStack("main")
            } else if(action==getString(com.telvinia.photo.editor.beauty.R.string.Beauty)){
                transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, BeautyFragment(),getString(com.telvinia.photo.editor.beauty.R.string.Beauty))
                transaction.addToBackStack("main")
            }
            else
            if(action=="Filter"){
                transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, FiltersFragment(),"Filter")
                transaction.addToBackStack("main")
            } else {
                // runCatching is inline, so the return below leaves onCreate itself and the empty
                // transaction is never committed.
                if(action==getString(com.telvinia.photo.editor.beauty.R.string.Blur)){
                    (activity as EditingActivity).moveToBlur()
                } else {
                    isPendingAction = true
                }
                // No fragment to show for these actions
                return
            }


            // Reached only when a branch above queued a replace. commit schedules the transaction
            // to run later rather than at once.
            transaction.commit()
        }
    }

    /**
     * Uses the same replace-and-push pattern as onCreate, so pressing back pops the transaction
     * and reverses the replace.
     */
    public fun openAdjustFragment(){
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, AdjustFragment(),getString(com.telvinia.photo.editor.beauty.R.string.adjust))
        transaction.addToBackStack("main")
        transaction.commit()
    }

    /**
     * Same pattern as openAdjustFragment, tagged with the Filter string, the same tag onCreate
     * uses for that resource.
     */
    public fun openFilterFragment(){
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, FiltersFragment(),getString(com.telvinia.photo.editor.beauty.R.string.Filter))
        transaction.addToBackStack("main")
        transaction.commit()
    }

    /**
     * Same pattern as openAdjustFragment, tagged with the Glitch string.
     */
    public fun openGlitchFragment(){
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(com.telvinia.photo.editor.beauty.R.id.container, GlitchFragment(),getString(com.telvinia.photo.editor.beauty.R.string.Glitch))
        transaction.addToBackStack("main")
        transaction.commit()
    }

    /**
     * Replaced by an empty list each time the view is created, just before
     * FeatureRecyclerInitializer runs.
     */
    var items: ArrayList<EditingItem>? = null

    //Saves the current bitmap once the launched activity returns successfully
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The launcher is registered as a property initializer, so registration happens before
            // the fragment is created, as registerForActivityResult requires. Only RESULT_OK
            // saves. If reading the bitmap throws, onSuccess is skipped and nothing is saved or
            // shown. A detached fragment has a null context, which also skips the save.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    BitmapHistory.currentBitmap()
                }.onSuccess { bitmap ->
                    context?.let { saveBitmap(this@EditingMainFragment, bitmap, it) }
                }
            }
        }
    }

    //Layout manager for the feature list
    public lateinit var layoutManager: WrapContentLinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{

        viewBinding = EditingMainBinding.inflate(inflater, container, false).also{
            // keepScreenOn is a View flag, so the screen stays on only while this root is attached
            // to a window.
            it.root.keepScreenOn = true
        }
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared history so the next editing session starts empty at index 0. The
        // finalization and gc calls are only requests to the runtime. Any failure during the reset
        // is swallowed by runCatching.
        runCatching {
            try {
                System.runFinalization()
                Runtime.getRuntime().gc()
                System.gc()
            } catch (e: Exception) {
                // Memory cleanup is best effort
            } catch (e: OutOfMemoryError) {
                // Memory cleanup is best effort
            }
            BitmapHistory.bitmaps = ArrayList()
            BitmapHistory.currentIndex = 0
        }

    }

    override fun onResume() {
        super.onResume()
        (parentFragmentManager.findFragmentByTag("main") as EditingMainFragment).let {
            // Acts only when the fragment under the "main" tag is visible. It reads the bitmap on
            // IO and sets it on Main, because views may only be changed on the main thread. The
            // image set is this fragment's, through its own viewBinding.
            if(it.isVisible){
                CoroutineScope(Dispatchers.IO).launch {
                    val bitmap = BitmapHistory.currentBitmap()
                    withContext(Dispatchers.Main) {
                        viewBinding.imageView.setImageBitmap(bitmap)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs a screen event with an empty screen_name each time the view is created.
        Firebase.analytics.logEvent("EditingMain_Screen") {
            param("screen_name", "")
        }
        viewBinding.options.redo.setOnClickListener {
            // Redo moves forward only while a later entry exists. With 3 bitmaps and index 1, a
            // tap goes to 2, and the next tap does nothing because 2 is not below 3 - 1.
            if (BitmapHistory.currentIndex < BitmapHistory.bitmaps.size - 1) {
                BitmapHistory.currentIndex++
                viewBinding.imageView.setImageBitmap(BitmapHistory.currentBitmap())
            }
        }
        viewBinding.options.undo.setOnClickListener {
            // Undo stops at index 0, so at index 0 a tap changes nothing. Entries stepped back
            // over stay in the list, so redo can return to them.
            if (BitmapHistory.currentIndex > 0) {
                BitmapHistory.currentIndex--
                viewBinding.imageView.setImageBitmap(BitmapHistory.currentBitmap())
            }
        }
        viewBinding.crossBtn.setOnClickListener {
            // Closing goes through the activity's back handling instead of finishing the activity
            // directly.
            activity?.onBackPressed()
        }
        viewBinding.checkBtn.setOnClickListener {
            // The interstitial flow runs first; ResultCallback then saves.
            EditingMainClickListener(this@EditingMainFragment, 1).onClick(it)
        }
        // Runs only while a context is attached. The layout manager is stored in the public field
        // before the list is built, so it is already set on the recycler when the initializer
        // runs.
        context?.run{
            layoutManager = WrapContentLinearLayoutManager(0)
            viewBinding.featureRecycler.layoutManager = layoutManager
            // The coroutine has its own Job on Main, so it is not tied to the fragment's
            // lifecycle. items is reset on the main thread, and then the initializer is called
            // through its invoke operator with this fragment.
            CoroutineScope(Job() + Dispatchers.Main).launch {
                // Prepares the feature list shown in the recycler
                items = ArrayList()
                FeatureRecyclerInitializer(this@EditingMainFragment)()
            }
        }
    }

    /** Saves the current bitmap of the history. */
    fun saveCurrentBitmap() {
        // Follows the same read-then-save path as the activity result callback. An exception from
        // currentBitmap skips the save silently, and so does a null context after the fragment
        // detaches.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                BitmapHistory.currentBitmap()
            }.onSuccess { bitmap ->
                context?.let { saveBitmap(this@EditingMainFragment, bitmap, it) }
            }
        }
    }

    /** Runs when the interstitial flow of the save button ends: saves the current bitmap. */
    class ResultCallback(private val fragment: EditingMainFragment) : (Boolean) -> Unit {
        /**
         * The Boolean outcome is ignored, so the current bitmap is saved whatever value the flow
         * passes in.
         */
        override fun invoke(p1: Boolean) {
            fragment.saveCurrentBitmap()
        }
    }
}
