/*
 * Shows one stored ECG measurement. It loads the record by id off the main thread, fills in the
 * time, result and heart-rate text, then decodes the compressed lead arrays, runs them through
 * native filter handles, marks the detected peaks and hands the samples to ecgView2. Two toolbar
 * icons export either a PDF report or a JPEG snapshot. The PDF combines the record, user info from
 * the view model and the samples currently shown. The snapshot is passed on to the analysis
 * screen. measureRecord is set only after loading finishes, so until then the PDF export returns
 * at once and the photo export shows a toast. The two native filter handles live as long as the
 * activity and are released in onDestroy, after the load job completes if one was started.
 */
package com.norribex.cemhealth.ui.record.ecg

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.EcgReportInfo
import com.norribex.cemhealth.bean.EcgSample
import com.norribex.cemhealth.databinding.ActivityEcgRecordBinding
import com.norribex.cemhealth.tools.BitmapSaver
import com.norribex.cemhealth.tools.DBTools
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.cemhealth.tools.EcgPdfExporter
import com.norribex.cemhealth.tools.EcgTools
import com.norribex.cemhealth.tools.GzipArrayCodec
import com.norribex.cemhealth.ui.analyse.ecg.EcgAnalyseActivity
import com.norribex.cemhealth.ui.preview.PdfPreviewActivity
import com.norribex.core.base.view.BaseActivity
import com.norribex.core.ext.showToast
import com.norribex.core.tools.AgeCalculator
import com.norribex.dblibrary.bean.EcgMeasureRecordBean
import com.norribex.ecgfilterlib.NativeLib
import app.ui.TipsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger as AppLogger
import org.json.JSONArray
import org.json.JSONObject
import com.norribex.cemhealth.repository.AppInfoRepository
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import javax.inject.Inject

@Route(path = "/app/ecg_record_activity")
class EcgRecordActivity : Hilt_EcgRecordActivity<EcgRecordViewModel, ActivityEcgRecordBinding>() {
    /**
     * Read by initData as the database key. It stays -1 unless a value arrives under the
     * "recordId" route parameter.
     */
    @Autowired(name = "recordId")
    @JvmField
    var recordId: Long = -1

    /**
     * Injected through the generated Hilt base class. initViews uses it to get the user id passed
     * to loadUserInfo.
     */
    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    private val nativeLib = NativeLib()

    /**
     * Set only by a successful load. Both exports depend on it, and the JSON dump file names use
     * its timestamp, falling back to 0 while it is null.
     */
    private var measureRecord:EcgMeasureRecordBean?=null

    /**
     * Kept so that onDestroy can wait for the load, including any filtering still running, before
     * freeing the native handles.
     */
    private var loadJob: Job? = null

    // 初始化滤波处理器
    private val ecgFilterHandleI = nativeLib.initECGRealTimerFilter()
    private val ecgFilterHandleII = nativeLib.initECGRealTimerFilter()

    /**
     * setEcgLineCount(1) is only a starting value: loadEcgData switches it to 6 once it sees a
     * six-lead record.
     */
    override fun initViews() {
        val orientation = resources.configuration.orientation
        AppLogger.log("initView:$orientation")
        setLeftTitle(getString(R.string.your_ecg_record))
        setRightIcon(R.mipmap.ic_file_export) {
            val data = viewBinding.ecgView2.data
            val ecgISignal=data.map { it.getLeadValue(0).toDouble() }.toDoubleArray()
            val calculateSqi = nativeLib.calculateSqi(ecgISignal)
            AppLogger.log("calculateSqi:$calculateSqi")

            exportPdfReport()
        }
        setRightIcon2(R.mipmap.ic_analyse_report) {
            exportEcgPhoto()
        }
        viewBinding.ecgView2.setEcgLineCount(1)

        // Started here so the analysis collector exists for the whole life of the activity.
        observeAnalyseResult()

        // exportPdfReport later reads userInfoFlow.value. If that has not loaded yet, the report
        // gets empty name and sex and age 0.
        viewModel.loadUserInfo(appInfoRepository.getUserId())

    }

    fun initObserves() {

    }

    /**
     * The path goes to the view model. Any result comes back through the analysis flow collected
     * in observeAnalyseResult.
     */
    private fun importEcgData(ecgImagePath: String) {
        viewModel.analyseEcgImage(ecgImagePath)
    }

    /**
     * Lines are joined without separators, which is harmless for JSON text. On an IOException the
     * text read so far, possibly empty, is returned instead of an error.
     */
    private fun readAssetText(context: Context, fileName: String): String {
        val sb = StringBuilder()
        try {
            val assetManager = context.assets
            val br = BufferedReader(InputStreamReader(assetManager.open(fileName)))
            var line: String?
            while (br.readLine().also { line = it } != null) {
                sb.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    /**
     * Expects a top-level object whose "ecgData" array holds numbers, and narrows each one to
     * Float.
     */
    private fun loadEcgFloatsFromAsset(): List<Float> {
        val jsonString = readAssetText(applicationContext, "ecgDataQ2.json")

        val jsonObject = JSONObject(jsonString)
        val dataArray = jsonObject.getJSONArray("ecgData")

        val floatList = mutableListOf<Float>()
        for (i in 0 until dataArray.length()) {
            val value = dataArray.get(i) as Double
            floatList.add(value.toFloat())  // 先转 Double → 再转 Float
        }
        return floatList
    }

    /**
     * Same parsing as loadEcgFloatsFromAsset, but from a different asset and keeping full Double
     * precision.
     */
    private fun loadEcgDoublesFromAsset(): List<Double> {
        val jsonString = readAssetText(applicationContext, "ecgData3.json")

        val jsonObject = JSONObject(jsonString)
        val dataArray = jsonObject.getJSONArray("ecgData")

        val floatList = mutableListOf<Double>()
        for (i in 0 until dataArray.length()) {
            val value = dataArray.get(i) as Double
            floatList.add(value)
        }
        return floatList
    }

    /**
     *  收集分析结果，显示对应的处理结果
     *
     *  1. 没有数据时，提示分析失败
     *  2. 有数据时，弹窗展示 分析结果数据
     */
    private fun observeAnalyseResult() {
        // repeatOnLifecycle stops collecting when the activity drops below STARTED and starts
        // again on return, so result dialogs are only opened while the activity is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.analysis.collect { reportData ->
                    showAnalyseResultDialog(reportData)
                }
            }
        }
    }

    /**
     * Starts the load as soon as the data phase of the base activity runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        loadEcgData(recordId)
    }

    private fun loadEcgData(recordId: Long) {
        // Runs on Main so every view update after the await happens on the UI thread.
        // showEcgSingleHistory and showEcgSixHistory suspend inside this same job, which is why
        // the job also covers filtering.
        loadJob = lifecycleScope.launch(Dispatchers.Main) {
            val start = System.currentTimeMillis()

            val recordData = async(Dispatchers.IO) {
                DBTools.getEcgRecordWithData2(recordId)
            }.await()

            val end = System.currentTimeMillis()
            AppLogger.log("consumeTime:" + (end - start))

            // When no record comes back, every view keeps its layout default and measureRecord
            // stays null.
            recordData?.let { measureData->

                measureRecord=measureData.record

                val record = measureData.record
                val timeStr = DateUtils.formatWithPattern(
                    record.timestamp,
                    "yyyy-MM-dd HH:mm"
                )
                viewBinding.tvRecordTime.text = timeStr
                val resultStr = getResources().getString(EcgTools.getResultStringResId(record.measureResult))
                viewBinding.tvHeartRateState.text = resultStr

                // A value of 0 or below shows "--". For example, 72 shows "72".
                viewBinding.tvHeartRate.text =
                    if (record.avgHeart > 0) record.avgHeart.toString() else "--"
                viewBinding.llEcgSpeedMark.visibility = View.VISIBLE
                // leads 0 shows one line from ecgI, and leads 1 shows six lines derived from ecgI
                // and ecgII. Any other value only reveals the speed mark and draws no trace.
                if (record.leads == 0) {
                    viewBinding.ecgView2.setEcgLineCount(1)
                    showEcgSingleHistory(record.ecgI)
                } else if (record.leads == 1) {
                    viewBinding.ecgView2.setEcgLineCount(6)
                    showEcgSixHistory(record.ecgI, record.ecgII)

                }
            }
        }
    }

    /**
     * Returns silently unless the file exists and its path contains ".pdf" somewhere. From API 24
     * a content Uri comes from FileProvider under the authority packageName + ".fileprovider".
     * Older versions use a file Uri. Any exception, such as a file outside the provider's roots,
     * is printed and no preview opens.
     */
    fun openPdfPreview(context: Context, path: String) {
        val file = File(path)
        if (!file.exists() || !file.path.contains(".pdf")) {
            return
        }

        try {
            val uri= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            } else {
                Uri.fromFile(file)
            }
            PdfPreviewActivity.startViewerForUri(
                context,
                 uri, getString(R.string.pdf)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call writes a new JPEG named after the current millisecond at quality 100. Failures are
     * printed and never reported to the caller.
     */
    fun saveBitmapToCache(bitmap: Bitmap) {
        try {
            val file = File("${getExternalCacheDir()?.absolutePath}/${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun exportPdfReport(){
        if(measureRecord==null)return
        val path=getExternalCacheDir()
        // The file name carries the record timestamp to the second, so exporting the same record
        // again writes to the same file.
        val time = DateUtils.formatWithPattern(measureRecord!!.timestamp, "yyyy-MM-dd HH:mm:ss")

        val pdfOutput=File(path,"ecgPdf_$time.pdf")

        val pdfExporter = EcgPdfExporter()
        val userInfo= viewModel.userInfoFlow.value

        val instructions=""

        // Only ecgI is decoded here, and only to measure the recording length.
        val ecgISignal=measureRecord!!.ecgI?:byteArrayOf()
        val ecgI = GzipArrayCodec.decodeFloats(ecgISignal)
        // Integer division truncates: 7,500 samples give 30 and 7,499 give 29.
        val sec=ecgI.size/250L
        // Each missing piece of user info falls back separately. Name and sex become "", and age
        // is 0 unless a non-empty birthday is present.
        val info = EcgReportInfo(
            userName = userInfo?.nickname ?: "",
            sex = userInfo?.sex ?: "",
            age = userInfo?.birthday?.takeIf { it.isNotEmpty() }?.let { AgeCalculator.calculateAgeFromString(it) } ?: 0,
            lead = measureRecord!!.leads,
            measureTime = measureRecord!!.timestamp,
            duration = sec,
            avgHeart = measureRecord!!.avgHeart,
        )

        // The chart in the PDF uses the filtered samples currently displayed, not the raw decoded
        // ecgI.
        val ecgList=viewBinding.ecgView2.data
        pdfExporter.writeReport(applicationContext,info, pdfOutput,ecgList)
        openPdfPreview(this@EcgRecordActivity,pdfOutput.absolutePath)
    }

    /**
     * Without a loaded record only a toast is shown.
     */
    private fun exportEcgPhoto(){
        if(measureRecord!=null){
            //截图
            val path=getExternalCacheDir()
            val time = DateUtils.formatWithPattern(measureRecord!!.timestamp, "yyyy-MM-dd HH:mm:ss")

            val imageOutput=File(path,"ecgAnalyse/ecgPhoto_$time.jpg")

            // Single-lead records use the plain snapshot. Six-lead records use the print bitmap
            // with the given arguments.
            val captureBitmap = if(measureRecord!!.leads==0) {
                viewBinding.ecgView2.createSnapshotBitmap()
            }else{
                viewBinding.ecgView2.createPrintBitmap(30, 200F)
            }
            // If the view returns no bitmap, nothing is saved and the analysis screen is not
            // opened.
            captureBitmap?.let { bitmap ->
                //保存Bitmap
                BitmapSaver.saveBitmap(bitmap, imageOutput, Bitmap.CompressFormat.JPEG,80)
                //打开心图分析界面
                openAnalyseActivity(imageOutput.absolutePath, measureRecord!!.avgHeart,measureRecord!!.deviceId?:"",measureRecord!!.timestamp)
            }
        }else{
            showToast(getString(R.string.data_is_null))
        }
    }

    /**
     * The image path and three record fields travel as intent extras under these exact keys.
     */
    private fun openAnalyseActivity(ecgImagePath: String, avgHeart:Int,deviceId:String,timestamp:Long) {
        val intent = Intent(this@EcgRecordActivity, EcgAnalyseActivity::class.java)
        intent.putExtra("ecgImagePath", ecgImagePath)
        intent.putExtra("avgHeart",avgHeart)
        intent.putExtra("deviceId",deviceId)
        intent.putExtra("timestamp",timestamp)
        startActivity(intent)
    }

    /**
     * Null or empty text counts as a failed analysis and only shows a toast. Otherwise the text is
     * shown in a dialog whose button callbacks do nothing.
     */
    private fun showAnalyseResultDialog(analyseResult: String?){
        if(TextUtils.isEmpty(analyseResult)){
            showToast(getString(R.string.analyse_failure))
        }else{
            val dialog= TipsDialog(this)
            dialog.showTips(getString(R.string.ecg_analyse_result),analyseResult,getString(R.string.cancel),getString(R.string.ok))
            dialog.setListener(object : TipsDialog.TipsClickListener{
                override fun onCancel() {

                }

                override fun onConfirm() {

                }
            })
        }
    }

    /**
     * A null array decodes from an empty byte array. A failed JSON dump is swallowed so the chart
     * still appears. Any other exception, in decoding or filtering, is printed and leaves ecgView2
     * unchanged.
     */
    private suspend fun showEcgSingleHistory(ecgI: ByteArray?){
        try {

            val filterData = withContext(Dispatchers.IO) {
                val ecgData = GzipArrayCodec.decodeFloats(ecgI ?: byteArrayOf())
                AppLogger.log("decompress:" + ecgData.size)
                AppLogger.log("dataPoints:$ecgData")
                val allData = ecgData.toList()

                //保存ecg数
                try {
                    saveEcgDataJson(allData)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //数据滤波
                val ecgFilter = nativeLib.ecgRealTimeFilter3(
                    ecgFilterHandleI, allData.toFloatArray()
                )
                // The peaks are indices into the filtered array. Each sample is flagged by whether
                // its own index is among them.
                val findPeaks = nativeLib.findPeaks(ecgFilter)
                // Every sample carries one value, so this data matches the single line set up in
                // loadEcgData.
                val filterDataPoints = ecgFilter.mapIndexed { index, value ->
                    val isPeak = findPeaks.contains(index)
                    EcgSample(0, floatArrayOf(value.toFloat()), isPeak)
                }
                AppLogger.log("filterDataPoints:$filterDataPoints")

                filterDataPoints
            }
            // These view updates happen after withContext returns, back on the Main dispatcher of
            // the load job.
            viewBinding.ecgView2.visibility = View.VISIBLE
            viewBinding.ecgView2.setMode(2)
            viewBinding.ecgView2.data = filterData

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    private suspend fun showEcgSixHistory(
        ecgICompress: ByteArray,
        ecgIICompress: ByteArray
    ) {
        try {
            // Decoding, saving the JSON and filtering all run on IO, and the view is only touched
            // after switching back. Any exception here other than a failed JSON write skips the
            // display and leaves ecgView2 unchanged.
            val filterData = withContext(Dispatchers.IO) {
                val ecgI = GzipArrayCodec.decodeFloats(ecgICompress)
                val ecgII = GzipArrayCodec.decodeFloats(ecgIICompress)

                //保存ecg数
                try {
                    saveEcgLeadJson(ecgI, ecgII)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AppLogger.log("decompress:" + ecgI.size)

                //数据滤波
                val ecgFilterI = nativeLib.ecgRealTimeFilter3(
                    ecgFilterHandleI, ecgI
                )
                val ecgFilterII = nativeLib.ecgRealTimeFilter3(
                    ecgFilterHandleII, ecgII
                )

                AppLogger.log("ecgFilter:" + ecgFilterI.size)

                // 生成数据
                val ecgSignal = EcgTools.buildSignalFromArrays(ecgFilterI, ecgFilterII)

                // 寻找R峰位置
                val findPeaks = nativeLib.findPeaks(ecgFilterI)

                //组装数据
                ecgSignal?.leadIs?.mapIndexed { index, lanI ->

                    val isPeak = findPeaks.contains(index)

                    // The values follow the order I, II, III, aVR, aVL, aVF. A missing derived
                    // lead contributes 0f at that index.
                    EcgSample(
                        0,
                        floatArrayOf(
                            lanI,
                            ecgSignal.leadIIs?.get(index) ?: 0f,
                            ecgSignal.leadIIIs?.get(index) ?: 0f,
                            ecgSignal.leadAVRs?.get(index) ?: 0f,
                            ecgSignal.leadAVLs?.get(index) ?: 0f,
                            ecgSignal.leadAVFs?.get(index) ?: 0f,
                        ),
                        isPeak
                    )
                }

            }
            viewBinding.ecgView2.visibility = View.VISIBLE
            viewBinding.ecgView2.setMode(2)
            viewBinding.ecgView2.data = filterData
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    fun buildEcgSamples(initECGFilter:Long,ecgI:FloatArray,ecgII:FloatArray,ecgIII:FloatArray,ecgAVR:FloatArray,ecgAVL:FloatArray,ecgAVF:FloatArray): List<EcgSample> {
        val ecgFilterIDataPoints = nativeLib.ecgRealTimeFilter(initECGFilter, ecgI)
        val ecgFilterIIDataPoints = nativeLib.ecgRealTimeFilter(initECGFilter, ecgII)
        val ecgFilterIIIDataPoints = nativeLib.ecgRealTimeFilter(initECGFilter, ecgIII)

        val ecgFilterAvrDataPoints = nativeLib.ecgRealTimeFilter(initECGFilter, ecgAVR)
        val ecgFilterAvlDataPoints = nativeLib.ecgRealTimeFilter(initECGFilter, ecgAVL)
        val ecgFilterAvfDataPoints = nativeLib.ecgRealTimeFilter(initECGFilter, ecgAVF)

        val peaks = nativeLib.findPeaks(ecgFilterIDataPoints)

        return ecgFilterIDataPoints.mapIndexed { index, value ->
            EcgSample(
                0,
                floatArrayOf(
                    value.toFloat(),
                    ecgFilterIIDataPoints[index].toFloat(),
                    ecgFilterIIIDataPoints[index].toFloat(),
                    ecgFilterAvrDataPoints[index].toFloat(),
                    ecgFilterAvlDataPoints[index].toFloat(),
                    ecgFilterAvfDataPoints[index].toFloat()

                ),
                peaks.contains(index)
            )
        }
    }

    /**
     * Writes {"ecgData":[...]} to the external cache directory. A null list gives an empty array.
     * The name comes from the record timestamp to the second plus "_ecgData.json", with timestamp
     * 0 when no record is set. An existing file is overwritten.
     */
    fun saveEcgDataJson(dataList: List<Float>?) {
        // 创建 JSON 对象
        val json = JSONObject()

        // 创建一个数组来存储 ecgData 的值
        val dataArray = JSONArray()
        dataList?.forEach { value ->
            dataArray.put(value.toFloat())  // 将数据转换为 Float 类型后添加到数组
        }

        // 将数据数组添加到 json 对象中
        json.put("ecgData", dataArray)

        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        val downloadDir =getExternalCacheDir()
        val filePath = "${downloadDir?.absolutePath}${File.separator}${DateUtils.formatWithPattern(measureRecord?.timestamp?:0,"yyyy_MM_dd_HH_mm_ss")}_ecgData.json"
        val file = File(filePath)


        // 如果文件不存在，创建文件
        if (!file.exists()) {
            file.createNewFile()
        }

        // 将 JSON 对象写入文件
        FileOutputStream(file).use { outputStream ->
            outputStream.write(json.toString().toByteArray())
            outputStream.flush()
        }

    }

    /**
     * Uses the same file name as saveEcgDataJson but the keys "leadI" and "leadII". For any one
     * record, whichever method ran last decides the file's content. A null array is written as an
     * empty one.
     */
    fun saveEcgLeadJson(ecgI: FloatArray?, ecgII: FloatArray?) {
        // 创建 JSON 对象
        val json = JSONObject()

        // 创建两个数组来存储 leadI 和 leadII 的数据
        val leadIArray = JSONArray()
        val leadIIArray = JSONArray()

        // 将 ecgI 和 ecgII 数据添加到对应的数组中
        ecgI?.forEach { value -> leadIArray.put(value) }
        ecgII?.forEach { value -> leadIIArray.put(value) }

        // 将数组添加到 JSON 对象中
        json.put("leadI", leadIArray)
        json.put("leadII", leadIIArray)

        // 设置文件路径 (使用外部缓存目录)
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        val downloadDir =getExternalCacheDir()
        val filePath = "${downloadDir?.absolutePath}${File.separator}${DateUtils.formatWithPattern(measureRecord?.timestamp?:0,"yyyy_MM_dd_HH_mm_ss")}_ecgData.json"

        val file = File(filePath)

        // 如果文件不存在，创建文件
        if (!file.exists()) {
            file.createNewFile()
        }

        // 将 JSON 对象写入文件
        FileOutputStream(file).use { outputStream ->
            outputStream.write(json.toString().toByteArray())
            outputStream.flush()
        }
    }


    /**
     * Only logs the new orientation; nothing is rebuilt or reloaded here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppLogger.log("onConfigurationChanged:" + newConfig.orientation)
    }

    /**
     * The view is released right away, but the native handles may outlive this call until the load
     * job ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding.ecgView2.release()
        // The handles are freed only after the record loading, including a running filter call, has finished.
        val job = loadJob
        if (job != null) {
            // invokeOnCompletion also fires when the job finishes by cancellation. If the job has
            // already completed, the handler runs immediately, so the handles are released on
            // every path.
            job.invokeOnCompletion { releaseFilters() }
        } else {
            releaseFilters()
        }
    }

    /**
     * After this the two handles must not be passed to any filter call again.
     */
    private fun releaseFilters() {
        nativeLib.releaseECGRealTimerFilter(ecgFilterHandleI)
        nativeLib.releaseECGRealTimerFilter(ecgFilterHandleII)
    }

    override val isLandscapeEnabled: Boolean
        get() = true

}
