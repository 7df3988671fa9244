/*
 * Holds the state of a picture-book plugin screen with two subject modes, 1 and 2, which pick
 * which payload in pluginData is read. initData copies that payload's exercise list into
 * exercises, rebuilds the per-page history slots, and starts one asynchronous bitmap load per page
 * plus the cover. Each load is cut and corner-masked into rightPics and, for subject 1,
 * mirrorLeftPics; subjectLiveData is posted once every load has been counted. Answers gather in
 * coverAnswer and testAnswers until submitAnswer reports them, bumping answeredCount and storing
 * rewardCoins for onFinish to emit. The lateinit fields must be assigned before initData, which
 * must run before any other call.
 */
package com.bytedance.eai.plugin

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.eai.alphaplayer.load.AlphaPlayerFileUtil
import com.bytedance.eai.api.PictureBookPluginData
import com.bytedance.eai.api.PictureBookReporter
import com.bytedance.eai.api.TrackingLogger
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.imageloader.BitmapLoadListener
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.plugin.history.CoverPageData
import com.bytedance.eai.plugin.history.HistoryStatusData
import com.bytedance.eai.plugin.history.ItemData
import com.bytedance.eai.plugin.history.PictureBookData
import com.bytedance.eai.xspace.upload.UploadListener
import com.bytedance.edu.campai.model.nano.AnswerKeywordGroup
import com.bytedance.edu.campai.model.nano.Choice3From6PictureBookData
import com.bytedance.edu.campai.model.nano.Choice3From6PictureBookResult
import com.bytedance.edu.campai.model.nano.CommonPictureBookData
import com.bytedance.edu.campai.model.nano.CommonPictureBookResult
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.OralGrade
import com.bytedance.edu.campai.model.nano.OralLabASRAnswerPointStd
import com.bytedance.edu.campai.model.nano.OralLabGradeStd
import com.bytedance.edu.campai.model.nano.ReqOfReportPictureBookResult
import com.bytedance.edu.campai.model.nano.RespOfReportPictureBookResult
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.edu.campai.model.nano.UserLessonStudyRequestContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PictureBookViewModel(application: Application) : AndroidViewModel(application) {
    lateinit var studyReqContext: UserLessonStudyRequestContext // 调度信息
    lateinit var pictureBookEventTrack: TrackingLogger
    lateinit var pictureBookPluginContext: PictureBookReporter
    lateinit var pluginData: PictureBookPluginData
    var timestamp: Long = 0
    /**
     * Reset by loadImages and raised from loader callbacks, which may run on other threads; the
     * increment goes through the synchronized incrementLoadedCount.
     */
    @Volatile
    var loadedCount = 0 // 图片加载进度

    /**
     * Posted only when every image load has been counted, so getSubject, getChoiceInto,
     * getCoverInfo, getFinishPage and getExercise all take their null branch until then.
     */
    var subjectLiveData: MutableLiveData<Int> = MutableLiveData()
    val pictureBookDataLiveData = MutableLiveData<CommonPictureBookData>()
    val rewardCoinsLiveData = MutableLiveData<Int>()
    val finishLiveData = MutableLiveData<Boolean>()

    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true by any failed load and to false when the last load is counted.
     */
    val errorLiveData = MutableLiveData<Boolean>()
    val errorMessageLiveData = MutableLiveData<String>()

    /**
     * Its per-page slots are rebuilt by rebuildAnswerSlots. In subject 2 its cover description is
     * sent as the cover audio vid.
     */
    var answerState: HistoryStatusData = HistoryStatusData() // 答题记录
    var answerRecord: ItemData = ItemData() // 单次答题记录
    // The selected cover/page's record is the single answer record: compareToLastAnswer weighs a new take against
    // this page's last one, and getSavedFilePath plays it back.
    var currentItem: ItemData
        get() = answerRecord
        set(value) { answerRecord = value }
    /**
     * A single object overwritten by every recordAnswer call. Subject 1 sends it only when at
     * least one page answer exists.
     */
    private var coverAnswer: TestAnswerV2 = TestAnswerV2()
    /**
     * Indexed by page. recordAnswerAt only appends when the index equals the current size.
     */
    private var testAnswers: MutableList<TestAnswerV2> = mutableListOf()
    var pageLimit = 3

    /**
     * Filled from whichever subject payload loadPluginData picks. The bounds checks in the getters
     * run against this list.
     */
    var exercises: MutableList<Exercise> = mutableListOf() // 共用

    var choice3From6Data: Choice3From6PictureBookData = Choice3From6PictureBookData()
    var commonPictureData: CommonPictureBookData = CommonPictureBookData()
    private var roundedBitmaps: MutableList<Bitmap> = mutableListOf()
    var rightPics = mutableMapOf<Int, Bitmap>() // k=-1 为封面图,k=0 ,1，2为第n页绘本正页右图
    /**
     * Filled only for subject 1 by splitBitmapPage, keyed by page index like rightPics.
     */
    var mirrorLeftPics = mutableMapOf<Int, Bitmap>()
    /**
     * Taken from the report response and cleared by onFinish once emitted.
     */
    var rewardCoins = 0
    var hasCover = true
    /**
     * Starts at the plugin's last finished draw index and rises by one per successful report. It
     * feeds drawIndex and the retry limit.
     */
    var answeredCount = 0
    var finished = false

    /**
     * Order matters: rebuildAnswerSlots and loadImages read exercises and hasCover, which
     * loadPluginData sets first.
     */
    fun initData() {
        loadPluginData();
        rebuildAnswerSlots()
        loadImages()
        preloadAlphaFiles()
    }

    fun postSubjectValue() {
        subjectLiveData.postValue(pluginData.subject)
    }

    /**
     * Subjects other than 1 and 2 leave hasCover at its current value, true by default.
     */
    private fun updateHasCover() {
        when (pluginData.subject) {
            2 -> hasCover = pluginData.choice3From6Data?.coverPageInfo != null
            1 -> hasCover = pluginData.commonData?.coverExercise != null
        }
    }

    @Synchronized
    fun incrementLoadedCount() {
        loadedCount++
    }

    /**
     * Each page plus the cover counts toward totalCount; with 3 exercises and a cover, totalCount
     * is 4. A failed load posts true to errorLiveData and is not counted, so that round never
     * posts the subject. A null bitmap is still counted.
     */
    fun loadImages() {
        // 按照封面,绘本具体页面顺序组织
        loadedCount = 0
        val totalCount = exercises.size + if (hasCover) 1 else 0
        when (pluginData.subject) {
            1 -> {
                if (hasCover) {
                    ImageLoaderUtils.loadBitmap(commonPictureData.coverExercise?.exerciseStem?.imageStem?.imageStem?.getImageUrl() + ":774:774.webp", object : BitmapLoadListener {
                        override fun onLoaded(bm: Bitmap?) {
                            if (bm != null) {
                                // No width is passed, so bmWidth equals the bitmap width and the
                                // radius is 16 * w / w = 16 px.
                                putRoundedRightPic(-1, bm)
                            }
                            incrementLoadedCount()
                            if (loadedCount == totalCount) {
                                postSubjectValue()
                                errorLiveData.postValue(false)
                            }
                        }

                        override fun onFailed(throwable: Throwable?) {
                            errorLiveData.postValue(true)
                        }
                    })
                }
                for (i in exercises.indices) {
                    val bitmapIndex = i
                    ImageLoaderUtils.loadBitmap(exercises[i].exerciseStem?.imageStem?.imageStem?.getImageUrl() + ":774:774.webp", object : BitmapLoadListener {
                        override fun onLoaded(bm: Bitmap?) {
                            if (bm != null) {
                                // Subject 1 pages are double spreads split into two halves.
                                splitBitmapPage(bitmapIndex, bm)
                            }
                            incrementLoadedCount()
                            if (loadedCount == totalCount) {
                                postSubjectValue()
                                errorLiveData.postValue(false)
                            }
                        }

                        override fun onFailed(throwable: Throwable?) {
                            errorLiveData.postValue(true)
                        }
                    })
                }
            }
            2 -> {

                if (hasCover) {
                    ImageLoaderUtils.loadBitmap(choice3From6Data.coverPageInfo?.coverImg?.getImageUrl() + ":774:774.webp", object : BitmapLoadListener {
                        override fun onLoaded(bm: Bitmap?) {
                            if (bm != null) {
                                // Passing 254F scales the radius to the image size: for a 774 px
                                // wide image it is 16 * 774 / 254 ≈ 48.8 px.
                                putRoundedRightPic(-1, bm, 254F)
                            }
                            incrementLoadedCount()
                            if (loadedCount == totalCount) {
                                postSubjectValue()
                                errorLiveData.postValue(false)

                            }
                        }

                        override fun onFailed(throwable: Throwable?) {
                            errorLiveData.postValue(true)
                        }
                    })
                }
                for (i in exercises.indices) {
                    val bitmapIndex = i
                    ImageLoaderUtils.loadBitmap(exercises[i].exerciseStem?.imageStem?.imageStem?.getImageUrl() + ":774:774.webp", object : BitmapLoadListener {
                        override fun onLoaded(bm: Bitmap?) {
                            if (bm != null) {
                                putRoundedRightPic(bitmapIndex, bm, 254F)
                            }
                            incrementLoadedCount()
                            if (loadedCount == totalCount) {
                                postSubjectValue()
                                errorLiveData.postValue(false)

                            }
                        }

                        override fun onFailed(throwable: Throwable?) {
                            errorLiveData.postValue(true)
                        }
                    })
                }
            }
        }
    }

    /**
     * Copies the whole bitmap, then masks it through roundLeftCorners with radius 16 * width /
     * bmWidth. 16 * bm.width is an Int and the division by a Float gives a fractional radius.
     */
    fun putRoundedRightPic(index: Int, bm: Bitmap, bmWidth: Float = bm.width.toFloat()) {
        var bitmap = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, Matrix(), false)
        bitmap = roundLeftCorners(bitmap, 16 * bm.width / bmWidth)
        rightPics[index] = bitmap
    }

    /**
     * The right half goes to rightPics. The left half is mirrored horizontally so its outer page
     * edge ends up on the right. Both halves then pass through roundLeftCorners, which rounds the
     * right corners, so each half is rounded on its outer edge and square at the seam. For w =
     * 774, each half is 387 px wide and the right half starts at x = 387.
     */
    fun splitBitmapPage(index: Int, bm: Bitmap, bmWidth: Float = bm.width.toFloat()) {
        val w = bm.width
        val h = bm.height
        val matrix = Matrix()
        var bitmap = Bitmap.createBitmap(bm, w / 2, 0, w / 2, h, matrix, false)
        bitmap = roundLeftCorners(bitmap, 16 * w / bmWidth)
        rightPics[index] = bitmap
        // A scale of -1 on x mirrors the cropped left half when createBitmap applies the matrix.
        matrix.setScale(-1f, 1f)
        var mirrorBitmap = Bitmap.createBitmap(bm, 0, 0, w / 2, h, matrix, false) // 镜像图片
        mirrorBitmap = roundLeftCorners(mirrorBitmap, 16 * w / bmWidth)
        mirrorLeftPics[index] = mirrorBitmap
    }

    /**
     * Paints an opaque mask, a rounded rectangle whose two left corners are filled back to square,
     * and draws the source through it with SRC_IN. Despite the name, the output keeps square left
     * corners and rounded right corners. The input is not modified.
     */
    private fun roundLeftCorners(bitmap: Bitmap, pixels: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        val rect = Rect(0, 0, width, height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        // Clears the output to fully transparent so the pixels outside the mask stay see-through
        // after SRC_IN.
        canvas.drawARGB(0, 0, 0, 0)
        // Only the mask's alpha matters under SRC_IN; the color itself never shows.
        paint.color = -0xbdbdbe
        canvas.drawRoundRect(rectF, pixels, pixels, paint)

        // draw two rect
        canvas.drawRect(Rect(0, 0, pixels.toInt(), pixels.toInt()), paint)
        canvas.drawRect(Rect(0, (height - pixels).toInt(), pixels.toInt(), height), paint)
        // SRC_IN keeps source pixels only where the mask is opaque and takes their color from the
        // source.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * Mirror of roundLeftCorners: it fills the two right corners square, so the output has rounded
     * left corners and square right corners.
     */
    private fun roundRightCorners(bitmap: Bitmap, pixels: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        val rect = Rect(0, 0, width, height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = -0xbdbdbe
        canvas.drawRoundRect(rectF, pixels, pixels, paint)

        // X coordinate where the right-corner fill squares begin.
        val rightC = width - pixels

        // draw two rect
        canvas.drawRect(Rect(rightC.toInt(), 0, width, pixels.toInt()), paint)
        canvas.drawRect(Rect(rightC.toInt(), (height - pixels).toInt(), width, height), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * Clears both pending answers and the selected record; the per-page history slots are rebuilt
     * from the current exercises.
     */
    fun resetAnswers() {
        rebuildAnswerSlots()
        testAnswers.clear()
        coverAnswer = TestAnswerV2()
        answerRecord = ItemData()
    }

    /**
     * Stores the cover answer in place. isRight uses the same score > 1 rule as page answers.
     */
    fun recordAnswer(score: Int, exerciseId: Long, exerciseType: Int, oralGrade: OralGrade) {
        coverAnswer.exerciseId = exerciseId
        coverAnswer.answerTime = System.currentTimeMillis()
        coverAnswer.isRight = score > 1 //1.未答对 2.答对 当做bool用
        coverAnswer.isTimeout = false
        coverAnswer.subject = pluginData.subject
        coverAnswer.exerciseType = exerciseType
        coverAnswer.grade = oralGrade
    }

    /**
     * index must not exceed testAnswers.size. With size 2, index 2 appends, index 1 replaces, and
     * index 3 throws from the list's set. Pages must therefore be first answered in order.
     */
    fun recordAnswerAt(score: Int, index: Int, exerciseId: Long, exerciseType: Int, oralGrade: OralGrade) {
        val answer = TestAnswerV2()
        answer.exerciseId = exerciseId
        answer.answerTime = System.currentTimeMillis()
        answer.isRight = score > 1
        answer.isTimeout = false
        answer.subject = pluginData.subject
        answer.exerciseType = exerciseType
        answer.grade = oralGrade
        if (testAnswers.size == index) {
            testAnswers.add(answer)
        } else {
            testAnswers[index] = answer
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread. The reward is emitted once and then
     * zeroed, so a second call posts no coins.
     */
    fun onFinish() {
        finishLiveData.value = true
        if (rewardCoins != 0) {
            rewardCoinsLiveData.value = rewardCoins
            rewardCoins = 0
        }
    }

    /**
     * 根据绘本的页面数量重新构建答题记录位置
     */
    private fun rebuildAnswerSlots() {
        // Both subjects build one PictureBookData per exercise. The cover data is reset inside the
        // loop, so with no exercises it keeps its old value. If the history list is null, nothing
        // is added.
        answerState.pictureBookHistoryDataList?.clear()
        when (pluginData.subject) {
            1 -> { // 绘本
                for (i in exercises.indices) {
                    answerState.coverPageHistoryData = CoverPageData()
                    answerState.pictureBookHistoryDataList?.add(PictureBookData(i))
                }
            }
            2 -> { // 看绘本选答案
                for (i in exercises.indices) {
                    answerState.coverPageHistoryData = CoverPageData()
                    answerState.pictureBookHistoryDataList?.add(PictureBookData(i))
                }
            }
        }
    }

    /**
     * 预拷贝AlphaPlayer使用的文件
     */
    private fun preloadAlphaFiles() {
        // Runs on the IO dispatcher inside viewModelScope, so it is cancelled when the ViewModel
        // is cleared. Nothing waits for it to finish.
        viewModelScope.launch(Dispatchers.IO) {
            AlphaPlayerFileUtil.unzipAlphaPlayerFiles("alphaplayer/picturebook", mutableListOf("congratulation"), this@PictureBookViewModel.getApplication())
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Utility
    ///////////////////////////////////////////////////////////////////////////

    fun getSubject() = subjectLiveData.value

    /**
     * Retries need the plugin's repeat flag and fewer than 5 recorded draws. Starting from a last
     * index of 4, one more successful submit ends retries.
     */
    fun canRetry() = pluginData.canRepeatDrawn && answeredCount < 5

    /**
     * updateHasCover reads pluginData directly, so calling it before the payload copy gives the
     * same result. A missing payload yields an empty exercise list.
     */
    private fun loadPluginData() {
        answeredCount = pluginData.lastFinDrawIndex
        updateHasCover()
        when (pluginData.subject) {
            1 -> {
                commonPictureData = pluginData.commonData ?: CommonPictureBookData()
                exercises = commonPictureData.exerciseList.toMutableList()
            }
            2 -> {
                choice3From6Data = pluginData.choice3From6Data ?: Choice3From6PictureBookData()
                exercises = choice3From6Data.exerciseList.toMutableList()
            }
        }
    }

    fun selectItem(item: ItemData) {
        currentItem = item
    }

    fun markFinished() {
        finished = true
    }

    /**
     * An empty list gives the range 0..-1, so every index is rejected.
     */
    private fun isValidIndex(index: Int, exercises: MutableList<Exercise>): Boolean {
        return index in 0..exercises.size - 1
    }

    /**
     * 仅饼干返回答案数组
     */
    fun getAnswerKeywordGroups(index: Int): Array<AnswerKeywordGroup>? {
        when (pluginData.subject) {
            1 -> {
                when {
                    index == -1 -> return commonPictureData.coverExercise?.exerciseOption?.oralAnswer?.answerKeywordGroups
                    isValidIndex(index, exercises) -> return exercises[index].exerciseOption?.oralAnswer?.answerKeywordGroups
                }
            }
            2 -> {
                when {
                    isValidIndex(index, exercises) -> return exercises[index].exerciseOption?.oralAnswer?.answerKeywordGroups
                }
            }
        }
        return null
    }

    fun getOralLabAsrStd(index: Int): OralLabASRAnswerPointStd? {
        when (pluginData.subject) {
            1 -> {
                when {
                    index == -1 -> return commonPictureData.coverExercise?.exerciseExtra?.oralLabAsrStd
                    // Reads commonPictureData.exerciseList, the list exercises was copied from.
                    // The bound checked against exercises holds as long as exercises is not
                    // changed afterwards.
                    isValidIndex(index, exercises) -> return commonPictureData.exerciseList[index]?.exerciseExtra?.oralLabAsrStd
                }
            }
            2 -> {
                when {
                    isValidIndex(index, exercises) -> return exercises[index].exerciseExtra?.oralLabAsrStd
                }
            }
        }
        return null
    }

    fun getOralLabGradeStd(index: Int): OralLabGradeStd? {
        when (pluginData.subject) {
            1 -> {
                when {
                    index == -1 -> return commonPictureData.coverExercise?.exerciseExtra?.oralLabGradeStd
                    isValidIndex(index, exercises) -> return commonPictureData.exerciseList[index]?.exerciseExtra?.oralLabGradeStd
                }
            }
            2 -> {
                when {
                    // Subject 2 reads choice3From6Data.exerciseList, the source of exercises,
                    // under the same bound.
                    isValidIndex(index, exercises) -> return choice3From6Data.exerciseList[index].exerciseExtra?.oralLabGradeStd
                }
            }
        }
        return null
    }

    /**
     * No bounds check: -1 or an index past the last page throws. A missing audio answer gives an
     * empty string.
     */
    fun getAudioVid(index: Int): String {
        return exercises[index].exerciseOption?.oralAnswer?.audioAnswer?.getVid() ?: ""
    }

    fun getChoiceInto(): Any? {
        return when (subjectLiveData.value) {
            1 -> null
            2 -> choice3From6Data.choiceInto
            else -> null
        }
    }

    fun getCoverInfo(): Any? {
        return when (subjectLiveData.value) {
            1 -> commonPictureData.coverExercise
            2 -> choice3From6Data.coverPageInfo
            else -> null
        }
    }

    /**
     * Without a cover, the finish page is the exercise at index, which is read without a bounds
     * check.
     */
    fun getFinishPage(index: Int): Any? {
        return when (subjectLiveData.value) {
            1 -> null
            2 -> if (hasCover) choice3From6Data.finishPageInfo else exercises[index] // 不含封面则最后一页为finish page
            else -> null
        }
    }

    /**
     * 获取index处exercise,其中-1为封面
     */
    fun getExercise(index: Int): Exercise? {
        return when (subjectLiveData.value) {
            1 -> {
                if (index == -1) {
                    commonPictureData.coverExercise
                } else {
                    if (isValidIndex(index, exercises)) {
                        exercises[index]
                    } else {
                        null
                    }
                }
            }
            2 -> {
                if (index == -1) {
                    null
                } else {
                    if (isValidIndex(index, exercises)) {
                        exercises[index]
                    } else {
                        null
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Builds the subject's result synchronously, so it captures the answers present at call time.
     * drawIndex is the next draw number: with answeredCount 2, it sends 3. The coroutine runs on
     * viewModelScope's main dispatcher, which lets the LiveData writes use setValue.
     */
    fun submitAnswer(uploadListener: UploadListener?) {
        val result = ReqOfReportPictureBookResult()
        when (pluginData.subject) {
            1 -> result.commonPictureBookResult = buildCommonResult()
            2 -> result.choice3From6PictureBookResult = buildChoiceResult()
        }
        result.subject = pluginData.subject
        result.answerMode = pluginData.answerMode
        result.pictureBookId = pluginData.pictureBookId
        result.drawIndex = answeredCount + 1
        viewModelScope.launch {
            // ApiError is caught before the general Throwable so its error code reaches the
            // listener. CancellationException is rethrown so cancelling the scope is not reported
            // as an upload failure.
            val response: RespOfReportPictureBookResult? = try {
                pictureBookPluginContext.reportResult(result)
            } catch (apiError: ApiError) {
                Logger2.warn("PictureBookViewModel", "submitAnswer: " + apiError.mErrorTips)
                errorMessageLiveData.value = apiError.mErrorTips
                uploadListener?.onFail(apiError.mErrorCode)
                return@launch
            } catch (e: CancellationException) {
                throw e
            } catch (throwable: Throwable) {
                Logger2.warn("PictureBookViewModel", "submitAnswer: " + throwable.message)
                errorMessageLiveData.value = throwable.message
                uploadListener?.onFail()
                return@launch
            }
            // Only a non-null response counts as a draw and sets the reward; a null one is
            // reported as a failure with the message "onFail".
            if (response != null) {
                answeredCount++
                rewardCoins = response.rewardCoins
                uploadListener?.onSuccess("")
            } else {
                errorMessageLiveData.value = "onFail"
                uploadListener?.onFail()
            }
        }
    }

    /**
     * With no page answers yet, the result is sent with its default fields and the cover answer is
     * left out as well.
     */
    private fun buildCommonResult(): CommonPictureBookResult {
        val result = CommonPictureBookResult()
        if (testAnswers.size == 0) {
            //当还没开始录音时直接点击完成答题
        } else {
            result.coverAnswer = coverAnswer
            result.testAnswerList = testAnswers.toTypedArray()
        }
        return result
    }

    private fun buildChoiceResult(): Choice3From6PictureBookResult {
        val result = Choice3From6PictureBookResult()
        // The cover history's description stands in for the cover audio vid and falls back to an
        // empty string.
        result.userCoverAudioVid = answerState.coverPageHistoryData?.description ?: "" // 封面本地audio vid
        result.testAnswerList = testAnswers.toTypedArray()
        return result
    }

    /**
     * Built once and cached, so images loaded later are not picked up. The loop walks keys 0 until
     * rightPics.size, which skips the cover key -1. With keys -1, 0, 1 and 2, it tries 0 to 3 and
     * skips the missing 3. The two passes mask away all four corners with radius 16 * width / 200,
     * so a 400 px page gets 32 px corners.
     */
    fun getRoundedBitmaps(): MutableList<Bitmap> {
        if (roundedBitmaps.isEmpty()) {
            for (i in 0 until rightPics.size) {
                val bitmap = rightPics[i] ?: continue
                roundedBitmaps.add(roundLeftCorners(roundRightCorners(bitmap, 16 * bitmap.width / 200F), 16 * bitmap.width / 200F))
            }
        }
        return roundedBitmaps
    }

    fun trackButtonClick(buttonType: String) {
        // The picture book id, as a string, is the event name and buttonType is its value.
        pictureBookEventTrack.logEventWithValue(pluginData.pictureBookId.toString(), buttonType)
    }

    companion object
}
