/*
 * Shows a signature pad in drawingContainer together with the signatory, the spend and the venue
 * name. On confirm it rebuilds a WrapperTerms from the launch extras and hands it to
 * DialogManager.signMinimums, whose callback sets RESULT_OK and finishes. Launch through intent(),
 * because the extras it writes are the only source of the reservation id, spend and signatory. The
 * presenter is attached in onCreate and detached in onDestroy, and pad stays unset until
 * setupViews runs.
 */
package tech.lanbelix.mrblack.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import tech.lanbelix.mrblack.databinding.ActivityDrawingBinding
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperTerms
import tech.lanbelix.mrblack.repository.TempRepository
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogManager

/**
 * The guest signs the reservation's minimums on the device: a blank pad, clear, back and confirm. Confirm signs the
 * minimums on the server and returns RESULT_OK to the caller (request code 431).
 */
class DrawingActivity : AppCompatActivity(), DrawingContract.View {

    companion object {
        /**
         * Extra keys written by intent() and read back in setupViews; both sides must use these
         * same constants.
         */
        private const val RESO_ID = "resoId"
        private const val SIGN_SPEND = "signSpend"
        private const val SIGNATORY = "signatory"

        /**
         * terms.signature is stored under SIGNATORY and read back as the signatory name. No other
         * WrapperTerms field is passed.
         */
        fun intent(context: Context, terms: WrapperTerms): Intent = Intent(context, DrawingActivity::class.java)
            .putExtra(RESO_ID, terms.resoId).putExtra(SIGN_SPEND, terms.signSpend).putExtra(SIGNATORY, terms.signature)
    }

    private lateinit var binding: ActivityDrawingBinding
    private lateinit var pad: SignaturePad
    private var presenter: DrawingPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDrawingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the app-wide data source is not set yet, setupDataSource creates it and the non-null
        // assertion reads it back; the presenter receives it through TempRepository.
        val dataSource = AppController.dataSource ?: AppController.setupDataSource(this).let { AppController.dataSource!! }
        presenter = DrawingPresenter(TempRepository(this, dataSource))
        // The view and the launch extras are attached before viewIsReady is called.
        presenter?.attachView(this, intent.extras)
        presenter?.viewIsReady()
    }

    override fun onDestroy() {
        // Undoes attachView before the activity is torn down.
        presenter?.detachView()
        super.onDestroy()
    }

    override fun setupViews(venue: Venue) {
        pad = SignaturePad(this)
        // The pad is full width and 600 pixels tall. LayoutParams sizes are in pixels, so its
        // height in dp varies with screen density.
        binding.drawingContainer.addView(pad, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600))
        binding.backButton.text = "Back"
        // Missing extras become empty strings. For example, signatory "Guest", spend "500" and
        // venue "Lounge" give "Guest agrees to the minimum spend of 500 at Lounge".
        binding.signCondition.text = "${intent.getStringExtra(SIGNATORY) ?: ""} agrees to the minimum spend of " +
            "${intent.getStringExtra(SIGN_SPEND) ?: ""} at ${venue.name ?: ""}"
        binding.backButton.setOnClickListener { finish() }
        binding.clearDrawing.setOnClickListener { pad.clear() }
        binding.confirmSignatureButton.setOnClickListener {
            // The pad counts as signed after a single finger-down, so even a tap with no movement
            // passes this check.
            if (pad.isEmpty()) {
                ToastMrBlack.showToast(this, "Please sign first")
                return@setOnClickListener
            }
            // Rebuilt from the extras rather than passed through. resoId falls back to -1 when
            // absent, the text fields are blank and apiKey is null.
            val terms = WrapperTerms(
                resoId = intent.getLongExtra(RESO_ID, -1L),
                signature = intent.getStringExtra(SIGNATORY) ?: "",
                signSpend = intent.getStringExtra(SIGN_SPEND) ?: "",
                resoDate = "", textAgree = "", textBack = "", termsText = SpannableString(""), apiKey = null
            )
            // RESULT_OK is set only when signMinimums invokes this callback; leaving through Back
            // keeps the default result.
            DialogManager.signMinimums(this, terms) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Progress and network changes show nothing on this screen.
     */
    override fun showProgress() = Unit

    override fun hideProgress() = Unit

    override fun showError(throwable: Throwable) {
        // The throwable's message may be null; it is passed to the toast as it is.
        ToastMrBlack.showToast(this, throwable.message)
    }

    override fun onNetworkChanged(isConnected: Boolean) = Unit

    /** The pad the guest draws on with a finger. */
    class SignaturePad(context: Context) : View(context) {
        /**
         * One Path holds every stroke. Each finger-down starts a new subpath with moveTo, so all
         * strokes stay drawn until clear().
         */
        private val path = Path()
        /**
         * The default Paint colour is black; strokes are 6 pixels wide, anti-aliased and never
         * filled.
         */
        private val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 6f
        }
        /**
         * Counts finger-downs, not drawn points; only isEmpty reads it.
         */
        private var strokes = 0

        fun isEmpty() = strokes == 0

        fun clear() {
            // The path and the count are reset together so that isEmpty and the drawing agree,
            // then the view redraws.
            path.reset()
            strokes = 0
            invalidate()
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                // Any other action, such as lifting the finger, changes nothing, and the path just
                // stops growing.
                MotionEvent.ACTION_DOWN -> { path.moveTo(event.x, event.y); strokes++ }
                MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            }
            // Redraws after every event, including events that changed nothing.
            invalidate()
            // Returning true claims the gesture. Without it the view would get the down event but
            // none of the moves after it.
            return true
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawPath(path, paint)
        }
    }
}
