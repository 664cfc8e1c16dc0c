package li.yapp.sdk.features.photo.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase

/** 사진 상세 뷰 모델 */
internal class YLPhotoDetailViewModel @AssistedInject constructor(
    private val useCase: YLPhotoUseCase,
    @Assisted("id") private val id: String,
    @Assisted("detailId") private val detailId: String,
) : ViewModel() {

    /** 코루틴 스코프 */
    private var coroutineScope: CoroutineScope? = null
        get() {
            // Created lazily on first use; SupervisorJob keeps one failed load from cancelling the
            // scope for later reloads.
            return field ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
                coroutineScope = it
            }
        }

    /** 사진 상세 데이터 */
    private val _photoDetailData = MutableStateFlow<Result<YLPhotoDetailInfo>?>(null)

    /** 사진 상세 스트림 */
    private val photoDetailFlow: StateFlow<Result<YLPhotoDetailInfo>?> = _photoDetailData.asStateFlow()

    /** 사진 상세 정보 접근자 */
    @Suppress("UNCHECKED_CAST")
    val photoDetailData: Flow<Result<YLPhotoDetailInfo>>
        get() {
            // The initial null (no result yet) is not passed on.
            return photoDetailFlow.filterNotNull()
        }

    /**
     * 뷰모델 파괴
     */
    override fun onCleared() {
        // After this the getter would create a fresh scope on the next use, so reloadData should
        // not be called once cleared.
        super.onCleared()

        // 코루틴 스코프 종료
        coroutineScope?.cancel(null)
        // Setting it to null lets the lazy getter rebuild the scope if it is accessed again.
        coroutineScope = null
    }

    /**
     * 사진 상세 업데이트 작업
     * - Dispatchers.IO 사용
     */
    fun reloadData() {
        // 코루틴 생성 및 실행
        coroutineScope?.launch {
            // IO 디스패처 설정
            withContext(context = Dispatchers.IO) {
                // Any Exception becomes a failure Result, so collectors receive errors as values
                // instead of the coroutine failing.
                try {
                    // Response 데이터 생성
                    Result.success(useCase.requestPhotoDetailInfo(id, detailId)).let {
                        // 데이터 포스팅
                        _photoDetailData.emit(it)
                    }
                }
                catch (error: Exception) {
                    // 에러 데이터 생성
                    Result.failure<YLPhotoDetailInfo>(error).let {
                        // 데이터 포스팅
                        _photoDetailData.emit(it)
                    }

                    // 로그 출력
                    Log.e(logTag, error.message ?: "reloadData error : ${logTag}")
                }
            }
        }
    }

    /**
     * Factory
     */
    @AssistedFactory
    internal interface Factory {
        /**
         * @param id 사진 루트 ID
         * @param detailId 사진 상세 ID
         */
        fun create(@Assisted("id") id: String,
                   @Assisted("detailId") detailId: String
        ): YLPhotoDetailViewModel
    }

    companion object {
        /**
         * This resolves to the Companion class's simple name, which is used as the log tag.
         */
        private val logTag = Companion::class.java.simpleName

        /**
         * Factory 제공 및 Parameter 처리를 위한 함수
         */
        fun provideFactory(
            assistedFactory: Factory,
            id: String,
            detailId: String
        ): ViewModelProvider.Factory {
            // Bridges ViewModelProvider to the assisted factory so that id and detailId reach the
            // constructor.
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Unchecked cast: the returned instance is always a YLPhotoDetailViewModel,
                    // whatever modelClass is requested.
                    return assistedFactory.create(id,detailId) as T
                }
            }
        }
    }
}
