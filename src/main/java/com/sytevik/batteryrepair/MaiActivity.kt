/*
 * Runs a cell-check screen. The first tap on Start builds a grid of cell views through WriteSdcard
 * and stores the cell count under the "celdas" preference. Later taps run mRunnable, which
 * animates the cells one by one, colours each when its animation ends and collects flagged indices
 * in arrCheck. The scan ends in a result dialog or a finish dialog, depending on the saved check
 * time. Choosing Fix runs mRunFix, which plays one TimerCheck per flagged cell and then records
 * the fix. Both runnables read and advance step on mHandler, and setAnimTm and TimerCheck share
 * tvAnim and index.
 */
package com.sytevik.batteryrepair

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.AppUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.jalvadex.ExtrasUtil
import com.jalvadex.LifeCycleBanner
import com.google.android.gms.ads.AdView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.nineoldandroids.animation.Animator
import com.sytevik.fragment.FragInfo
import com.sytevik.fragment.FragSystems
import com.sytevik.ultils.CheckCell
import com.jalvadex.CustomTypefaceSpan
import com.sytevik.ultils.SaveShare
import com.sytevik.ultils.Var
import com.sytevik.view.CreateView
import com.sytevik.view.FlowLayout
import com.sytevik.asynctask.WriteSdcard

import java.util.ArrayList

/**
 * Also serves as the click listener for btnStart; onClick compares the view by identity and acts
 * only for that button.
 */
class MaiActivity : AppCompatActivity(), View.OnClickListener {
    @JvmField var mCellMap: CreateView? = null
    /**
     * Each element is cast to Int in setAnimTm and compared with a cell position, so both lists
     * must hold Int positions in the range 0 until mCell.
     */
    @JvmField var mCellLow: ArrayList<*>? = null
    @JvmField var mCellInactive: ArrayList<*>? = null
    /**
     * Number of cells in the grid; it is zero until it is read from or written to the "celdas"
     * preference.
     */
    @JvmField var mCell = 0
    var height = 0
    var width = 0
    /**
     * Written by setAnimTm and read back in its end listener to decide which lists the finished
     * cell belongs to.
     */
    private var index = 0 // vi tri mCell hien tai : Inactive and Lo
    @JvmField var mFragment: Fragment? = null
    private var backPress: Long = 0
    /**
     * Positions flagged during a scan, in the order their animations ended; mRunFix walks it by
     * position, and onClick clears it before each scan.
     */
    @JvmField var arrCheck: ArrayList<Int>? = null
    @JvmField var flCellMap: FlowLayout? = null
    /**
     * The view at position i stands for cell i, so list indices and the stored cell positions must
     * match.
     */
    @JvmField var arrCellMap: ArrayList<TextView>? = null
    @JvmField var llLoading: LinearLayout? = null
    @JvmField var llFirst: LinearLayout? = null
    @JvmField var btnStart: Button? = null
    @JvmField var i_information: View? = null
    @JvmField var i_repair: View? = null
    var progressView: CircularProgressIndicator? = null
    @JvmField var i_system: View? = null
    @JvmField var tv_system: TextView? = null

    var tvAnim: TextView? = null
    private var timerCheck: CountDownTimer? = null

    private var t_information: View? = null
    @JvmField var tv_repair: TextView? = null

    private var t_repair: View? = null
    private var t_system: View? = null
    @JvmField var tv_information: TextView? = null
    private var rope: YoYo.YoYoString? = null
    /**
     * Single cursor shared by mRunnable and mRunFix; each resets it to 0 when it finishes, and it
     * is reset before either is posted.
     */
    var step = 0
    private var tvTitle: TextView? = null
    private var rdoGroup: RadioGroup? = null
    private var rdo1: RadioButton? = null
    private var rdo2: RadioButton? = null
    private var rdo3: RadioButton? = null
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * posted runnables run on the UI thread.
     */
    var mHandler: Handler = Handler()

    /**
     * The click lambdas below use i_repair, tv_repair and the other views that are assigned at the
     * end of this method; that works only because the lambdas run later, after a click.
     */
    private fun findViews() {
        tvTitle = findViewById(R.id.tvTitle)
        rdoGroup = findViewById(R.id.rdoGroup)
        rdo1 = findViewById(R.id.rdo1)
        rdo2 = findViewById(R.id.rdo2)
        rdo3 = findViewById(R.id.rdo3)
        flCellMap = findViewById(R.id.flCellMap)
        llLoading = findViewById(R.id.llLoading)
        lifecycle.addObserver(LifeCycleBanner(findViewById<AdView>(R.id.adview)))
        llFirst = findViewById(R.id.llFirst)
        btnStart = findViewById(R.id.btnStart)
        btnStart!!.setOnClickListener(this)
        t_information = findViewById(R.id.t_battery)
        // Each tab handler greys out the other two labels, hides their indicators and highlights
        // its own, after the interstitial call returns control.
        t_information!!.setOnClickListener {
            ExtrasUtil.showInterstitial(this) {
                i_repair!!.setVisibility(View.INVISIBLE)
                tv_repair!!.setTextColor(Color.parseColor("#676A74"))
                i_system!!.setVisibility(View.INVISIBLE)
                tv_system!!.setTextColor(Color.parseColor("#676A74"))
                i_information!!.setVisibility(View.VISIBLE)
                tv_information!!.setTextColor(Color.parseColor("#FF9800"))
                // The fragment is added to the back stack, but onBackPressed exits the app, so
                // Back never pops these entries.
                mFragment = FragInfo.newInstance()
                if (mFragment != null) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.frContain, mFragment!!)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
                btnStart!!.setVisibility(View.INVISIBLE)
            }
        }
        t_repair = findViewById(R.id.t_repair)
        t_repair!!.setOnClickListener {
            ExtrasUtil.showInterstitial(this) {
                i_information!!.setVisibility(View.INVISIBLE)
                tv_information!!.setTextColor(Color.parseColor("#676A74"))
                i_system!!.setVisibility(View.INVISIBLE)
                tv_system!!.setTextColor(Color.parseColor("#676A74"))
                i_repair!!.setVisibility(View.VISIBLE)
                tv_repair!!.setTextColor(Color.parseColor("#FF9800"))
                // The repair tab removes the current fragment instead of replacing it, which shows
                // the cell grid again; mFragment keeps pointing at the removed fragment.
                if (mFragment != null) {
                    supportFragmentManager.beginTransaction().remove(mFragment!!).commit()
                }
                btnStart!!.setVisibility(View.VISIBLE)
            }
        }
        t_system = findViewById(R.id.t_system)
        t_system!!.setOnClickListener {
            ExtrasUtil.showInterstitial(this) {
                i_information!!.setVisibility(View.INVISIBLE)
                tv_information!!.setTextColor(Color.parseColor("#676A74"))
                i_repair!!.setVisibility(View.INVISIBLE)
                tv_repair!!.setTextColor(Color.parseColor("#676A74"))
                i_system!!.setVisibility(View.VISIBLE)
                tv_system!!.setTextColor(Color.parseColor("#FF9800"))
                mFragment = FragSystems.newInstance()
                if (mFragment != null) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.frContain, mFragment!!)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
                btnStart!!.setVisibility(View.INVISIBLE)
            }
        }
        tv_information = findViewById(R.id.tv_battery)
        tv_system = findViewById(R.id.tv_system)
        tv_repair = findViewById(R.id.tv_repair)
        i_repair = findViewById(R.id.i_repair)
        i_system = findViewById(R.id.i_system)
        i_information = findViewById(R.id.i_battery)
    }

    /**
     * Both buttons run their action through the interstitial first; Rate also stores the rated
     * flag before opening the store.
     */
    fun creatDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Rate 5* to support the developer. Thank for rating")
            .setNegativeButton("Later"
            ) { dialog, id ->
                ExtrasUtil.showInterstitial(this) {
                    dialog.dismiss()
                }
            }
            .setPositiveButton("Rate"
            ) { dialog, id ->
                ExtrasUtil.showInterstitial(this) {
                    dialog.dismiss()
                    SaveShare.addRateApp(this, true)
                    rateApp()
                }
            }
        builder.show()
    }

    var mRunnable: Runnable? = object : Runnable {
        override fun run() {
            // Steps through arrCellMap one cell per run. Each step reposts itself after 400 ms, so
            // cells are animated one at a time while step counts up. The loop only finds the
            // matching index and could be a direct lookup. When step reaches the size it resets
            // to 0 and shows a dialog.
            if (step < arrCellMap!!.size) {
                for (i in arrCellMap!!.indices) {
                    if (i == step) {
                        setAnimTm(arrCellMap!![i], 52, 500, i)
                        // Worked trace with 3 cells: runs at step 0, 1 and 2 each animate a cell
                        // and repost, and the fourth run sees step 3 and ends the scan. The end
                        // therefore comes 400 ms after the last cell starts.
                        mHandler.postDelayed(this, 400)
                        break
                    }
                }
                step++
            } else {
                step = 0
                mHandler.removeCallbacks(this)
                btnStart!!.text = "Start"
                btnStart!!.isEnabled = true
                // A check time of 0 means Fix was never chosen, so the result dialog opens.
                // Otherwise the result dialog opens only after more than 12 hours (43,200,000 ms).
                // For example, a Fix saved 5 hours ago leads to dialogFix(1).
                if (SaveShare.getTimeCheck(this@MaiActivity) == 0L) {
                    dialogChoose()
                } else {
                    if (System.currentTimeMillis() - SaveShare.getTimeCheck(this@MaiActivity) > 12 * 60 * 60 * 1000) {
                        dialogChoose()
                    } else {
                        dialogFix(1)
                    }
                }
            }
        }
    }

    /**
     * Unlike mRunnable, this runnable does not repost itself; TimerCheck.onFinish posts it again,
     * so each flagged cell's timer ends before the next one starts.
     */
    var mRunFix: Runnable? = object : Runnable {
        override fun run() {
            // With an empty arrCheck the first run goes straight to the end branch, so the fix is
            // recorded and the finish dialog opens at once.
            if (step < arrCheck!!.size) {
                for (i in arrCheck!!.indices) {
                    if (i == step) {
                        // Keeping the latest timer lets onDestroy cancel it. The arguments give
                        // about four 500 ms ticks over 2 s, each replaying the check animation on
                        // cell arrCheck[i].
                        timerCheck = TimerCheck(2000, 500, i, 52, 700).start()
                        break
                    }
                }
                step++
            } else {
                step = 0
                mHandler.removeCallbacks(this)
                btnStart!!.setText(R.string.btn_start)
                btnStart!!.isEnabled = true
                SaveShare.addFix(this@MaiActivity, true)
                dialogFix(0)
            }
        }
    }

    /**
     * Shows the scan counts. For example, with 20 cells, 3 low and 2 inactive, it shows 15% low,
     * 10% inactive and 75% healthy.
     */
    fun dialogChoose() {
        val dialog = Dialog(this)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_result_layout)
        dialog.setCancelable(false)
        // The dialog is 85% of the screen width that onCreate read from the display metrics.
        dialog.window!!.setLayout((width * .85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        val cancelButton = dialog.findViewById<Button>(R.id.btnCancel)
        val fixButton = dialog.findViewById<Button>(R.id.btnFix)
        val lowTitle = dialog.findViewById<TextView>(R.id.tvDetectLow)
        val inactiveTitle = dialog.findViewById<TextView>(R.id.tvDetectInactive)
        val healthyTitle = dialog.findViewById<TextView>(R.id.tvDetectHealth)
        val lowPercent = dialog.findViewById<TextView>(R.id.ptLow)
        val inactivePercent = dialog.findViewById<TextView>(R.id.ptInactive)
        val healthyPercent = dialog.findViewById<TextView>(R.id.ptHealthy)
        lowTitle.text = "Low charge (" + mCellLow!!.size + "/" + mCell + ")"
        inactiveTitle.text = "Inactive (" + mCellInactive!!.size + "/" + mCell + ")"
        healthyTitle.text =
            "Healthy (" + (mCell - mCellLow!!.size - mCellInactive!!.size) + "/" + mCell + ")"
        // Percentages are truncated by toInt, and the healthy figure is taken as the remainder so
        // the three always add to 100. With 3 cells, 1 low and 1 inactive, that gives 33%, 33% and
        // 34%. With mCell at 0 the division gives NaN, and toInt turns it into 0.
        val ptLow = (mCellLow!!.size.toFloat() / mCell.toFloat() * 100f).toInt()
        val ptIn = (mCellInactive!!.size.toFloat() / mCell.toFloat() * 100f).toInt()
        lowPercent.text = "$ptLow%"
        inactivePercent.text = "$ptIn%"
        healthyPercent.text = (100 - ptLow - ptIn).toString() + "%"
        cancelButton.setOnClickListener { v ->
            ExtrasUtil.showInterstitial(this@MaiActivity) {
                dialog.dismiss()
            }
        }
        fixButton.setOnClickListener { v ->
            ExtrasUtil.showInterstitial(this@MaiActivity) {
                // Saving the current time opens the 12-hour window. During it, scans colour every
                // cell with the base colour and end with dialogFix(1).
                SaveShare.addTimeCheck(this@MaiActivity, System.currentTimeMillis())
                dialog.dismiss()
                // Pending fix steps are cleared and step is reset before the new post, so a second
                // Fix does not interleave with a run already queued.
                if (mRunFix != null) {
                    step = 0
                    mHandler.removeCallbacks(mRunFix!!)
                }
                btnStart!!.isEnabled = false
                btnStart!!.setText(R.string.running)
                mHandler.postDelayed(mRunFix!!, 300)
            }
        }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Type 0 shows the fix text and type 1 the no-fix text; any other value leaves the layout's
     * own text. Unlike dialogChoose, this dialog stays cancelable.
     */
    fun dialogFix(type: Int) {
        val dialog = Dialog(this)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_fix_finish)
        dialog.window!!.setLayout((width * .85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        val oke = dialog.findViewById<Button>(R.id.btnOke)
        val info = dialog.findViewById<TextView>(R.id.tvInInfo)
        when (type) {
            0 -> info.setText(R.string.fix)
            1 -> info.setText(R.string.no_fix)
        }
        oke.setOnClickListener {
            ExtrasUtil.showInterstitial(this@MaiActivity) {
                dialog.dismiss()
            }
        }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Calls AppUtils.exitApp without calling super, so Back leaves the app instead of popping
     * fragments.
     */
    override fun onBackPressed() {
        AppUtils.exitApp()
    }

    /**
     * Returns true for every item, including ids that neither branch handles.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.rate -> rateApp()
            R.id.close -> finish()
        }
        return true
    }

    /**
     * Every tap waits for the interstitial call before acting. A count of -1 in the "celdas"
     * preference means the grid was never built, so the first tap sets it up instead of scanning.
     */
    override fun onClick(v: View) {
        ExtrasUtil.showInterstitial(this) {
            if (v === btnStart) {
                if (getSharedPreferences("celdas",
                        MODE_PRIVATE
                    ).getInt("celdas", -1) == -1
                ) {
                    llFirst!!.visibility = View.GONE
                    // The block picks the cell count, saves it and builds the low and inactive
                    // lists and the grid. Later taps then take the scan branch.
                    val task = WriteSdcard(this@MaiActivity, llLoading
                    ) {
                        mCell = CheckCell.randomCell()
                        getSharedPreferences("celdas", MODE_PRIVATE).edit()
                            .putInt("celdas", mCell).commit()
                        mCellLow = CheckCell.randomLow(mCell)
                        mCellInactive = CheckCell.randomInactive(mCell, mCellLow)
                        arrCellMap = mCellMap!!.initCellMap(flCellMap!!, mCell)
                    }
                    task.execute()
                } else {
                    btnStart!!.isEnabled = false
                    btnStart!!.setText(R.string.checking)
                    // Clearing arrCheck keeps positions from a previous scan out of the next fix
                    // run.
                    arrCheck!!.clear()
                    if (mRunnable != null) {
                        step = 0
                        mHandler.removeCallbacks(mRunnable!!)
                    }
                    mHandler.postDelayed(mRunnable!!, 300)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean { // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * mCellMap and arrCheck are created before findViews and the stored-count branch, because
     * initCellMap needs both mCellMap and the flCellMap found by findViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main)
        progressView = findViewById(R.id.prLoading)
        val tvTitle = findViewById<TextView>(R.id.title)
        tvTitle.typeface = App.bold
        val spannable = SpannableStringBuilder(getString(R.string.app_name))
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            getString(R.string.app_name).length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val tf = Typeface.createFromAsset(assets, "din-bold.ttf")
        spannable.setSpan(CustomTypefaceSpan("", tf),
            0,
            getString(R.string.app_name).length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val tvLegend = findViewById<TextView>(R.id.tv_legend)
        tvLegend.typeface = App.light
        val displayMetrics = resources.displayMetrics
        height = displayMetrics.heightPixels
        width = displayMetrics.widthPixels
        mCellMap = CreateView(this@MaiActivity)
        arrCheck = ArrayList()
        findViews()
        Var.getFormattedDate(0)
        // When a count is stored, the low and inactive lists are rebuilt through CheckCell on each
        // create, and the grid is rebuilt from the same count.
        if (getSharedPreferences("celdas", MODE_PRIVATE)
                .getInt("celdas", -1) != -1
        ) {
            mCell = getSharedPreferences("celdas", MODE_PRIVATE).getInt("celdas", -1)
            mCellLow = CheckCell.randomLow(mCell)
            mCellInactive = CheckCell.randomInactive(mCell, mCellLow)
            arrCellMap = mCellMap!!.initCellMap(flCellMap!!, mCell)
        } else {
            llFirst!!.visibility = View.VISIBLE
        }
        // The listener reads rdoGroup.checkedRadioButtonId rather than checkedId. rdo1 removes the
        // current fragment, and rdo2 and rdo3 replace it the way the tabs do.
        rdoGroup!!.setOnCheckedChangeListener({ group, checkedId ->
            when (rdoGroup!!.checkedRadioButtonId) {
                R.id.rdo1 -> if (mFragment != null) {
                    supportFragmentManager.beginTransaction().remove(mFragment!!).commit()
                }
                R.id.rdo2 -> {

                    mFragment = FragInfo.newInstance()
                    if (mFragment != null) {
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.frContain, mFragment!!)
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }
                R.id.rdo3 -> {
                    mFragment = FragSystems.newInstance()
                    if (mFragment != null) {
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.frContain, mFragment!!)
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }
            }
        })


        ExtrasUtil.rathisApp(this)


    }


    /**
     * Removes pending scan and fix steps and cancels a running fix timer, so they do not run
     * against a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerCheck?.cancel()
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable!!)
        }
        if (mRunFix != null) {
            mHandler.removeCallbacks(mRunFix!!)
        }
    }

    /**
     * Tries the market scheme first and falls back to the web store page when no installed app
     * handles it.
     */
    fun rateApp() {
        val rateIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$packageName")
        )
        try {
            startActivity(rateIntent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * anim is an ordinal into Techniques.values(), so it must be within that array's range. The
     * listener does nothing, and rope and tvAnim keep the latest animation and cell.
     */
    fun setAnimCheck(tmCell: TextView?, anim: Int, dur: Int) {
        tvAnim = tmCell
        rope = YoYo.with(Techniques.values()[anim])
            .duration(dur.toLong())
            .interpolate(AccelerateDecelerateInterpolator())
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .playOn(tmCell)
    }

    /**
     * Shakes the Start button for 2 s on every resume, including the first one after onCreate.
     */
    override fun onResume() {
        super.onResume()
        YoYo.with(Techniques.Shake)
            .duration(2000)
            .interpolate(AccelerateDecelerateInterpolator())
            .playOn(btnStart)
    }

    /**
     * The cell keeps the highlight colour while it animates, and its final colour is chosen when
     * the animation ends. vitri is the cell's position in arrCellMap.
     */
    fun setAnimTm(tmCell: TextView?, anim: Int, dur: Int, vitri: Int) {
        tvAnim = tmCell
        tmCell!!.setBackgroundColor(Color.parseColor("#FFEB3A"))
        // Sets the activity-wide index. A later call before this animation ends replaces both
        // tvAnim and index, so the end listener first restores its own cell and index.
        index = vitri
        rope = YoYo.with(Techniques.values()[anim])
            .duration(dur.toLong())
            .interpolate(AccelerateDecelerateInterpolator())
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    tvAnim = tmCell
                    index = vitri
                    // With no check time, or one older than 12 hours, the cell first gets the base
                    // colour and is then overridden if its position is in mCellLow or
                    // mCellInactive. The inactive loop runs last, so a position in both lists ends
                    // with the inactive colour and is added to arrCheck twice. Within 12 hours
                    // every cell gets the base colour, arrCheck stays empty and the scan ends with
                    // dialogFix(1).
                    if (SaveShare.getTimeCheck(this@MaiActivity) == 0L) {
                        tvAnim!!.setBackgroundColor(Color.parseColor("#8BC24A"))
                        for (i in mCellLow!!.indices) {
                            if (mCellLow!![i] as Int == index) {
                                arrCheck!!.add(index)
                                tvAnim!!.setBackgroundColor(Color.parseColor("#da6303"))
                            }
                        }
                        for (i in mCellInactive!!.indices) {
                            if (mCellInactive!![i] as Int == index) {
                                arrCheck!!.add(index)
                                tvAnim!!.setBackgroundColor(Color.parseColor("#F34336"))
                            }
                        }
                    } else {
                        if (System.currentTimeMillis() - SaveShare.getTimeCheck(this@MaiActivity) > 12 * 60 * 60 * 1000) {
                            tvAnim!!.setBackgroundColor(Color.parseColor("#8BC24A"))
                            for (i in mCellLow!!.indices) {
                                if (mCellLow!![i] as Int == index) {
                                    arrCheck!!.add(index)
                                    tvAnim!!.setBackgroundColor(Color.parseColor("#da6303"))
                                }
                            }
                            for (i in mCellInactive!!.indices) {
                                if (mCellInactive!![i] as Int == index) {
                                    arrCheck!!.add(index)
                                    tvAnim!!.setBackgroundColor(Color.parseColor("#F34336"))
                                }
                            }
                        } else {
                            tvAnim!!.setBackgroundColor(Color.parseColor("#8BC24A"))
                        }
                    }
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .playOn(tmCell)
    }

    /**
     * index is a position in arrCheck, not a cell position; the cell view is
     * arrCellMap[arrCheck[index]]. Each onTick replays the check animation, and onFinish moves the
     * fix to the next flagged cell.
     */
    inner class TimerCheck(millisInFuture: Long, countDownInterval: Long, private val index: Int, private val anim: Int, private val dur: Int) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // tvAnim is the cell last animated by setAnimCheck, which is this timer's cell unless
            // another animation started since. It gets the base colour, and mRunFix is posted
            // again after 600 ms.
            tvAnim!!.setBackgroundColor(Color.parseColor("#8BC24A"))
            mHandler.postDelayed(mRunFix!!, 600)
        }

        override fun onTick(millisUntilFinished: Long) {
            // An exception from the lookup or the animation is caught and dropped, so one failing
            // tick does not stop the timer or the fix sequence.
            try {
                setAnimCheck(arrCellMap!![arrCheck!![index]], anim, dur)
            } catch (e: Exception) {
            }
        }
    }
}
