package app.dialog.parser;

import androidx.lifecycle.ViewModel;

import fensadex.FensaDexDao;

import ins.freevideodownload.pro.R;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import fensadex.FensaDex;
import app.config.RemoteConfigManager;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ParserDialogViewModel extends ViewModel {
    public final FensaDexDao fensaDexDao;
    public final MutableStateFlow<Boolean> downloadFlag;
    public final MutableStateFlow<Boolean> resultFlag;
    public final List<Integer> tipResIds;
    public final MutableStateFlow<Boolean> parsingFlag;

    public ParserDialogViewModel(FensaDexDao fensaDexDao) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fensaDexDao, "fensaDexDao");
        this.fensaDexDao = fensaDexDao;
        // Seven parsing tip string resource ids, kept in this list order.
        this.tipResIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{R.string.text_parsing_tips_1, R.string.text_parsing_tips_2,
                R.string.text_parsing_tips_3, R.string.text_parsing_tips_4, R.string.text_parsing_tips_5,
                R.string.text_parsing_tips_6, R.string.text_parsing_tips_7});
        // Each flag gets its own supplier, and every supplier yields false, so all three start
        // false.
        this.parsingFlag = (MutableStateFlow<Boolean>) ParsingFlagOne.INSTANCE.invoke();
        this.downloadFlag = (MutableStateFlow<Boolean>) ParsingFlagThree.INSTANCE.invoke();
        this.resultFlag = (MutableStateFlow<Boolean>) ParsingFlagTwo.INSTANCE.invoke();
    }

    /** The dialog's parse states (1000..1006, 3000..), its parsed result (1007) and its download states (2000..2999). */
    public final MutableSharedFlow<DownloadRequest> parsingStateFlow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<DownloadRequest> resultStateFlow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<DownloadRequest> downloadStateFlow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    /** Links the dialog asks to parse again (its retry). */
    public final MutableSharedFlow<String> parseRequests = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.SUSPEND);
    /** Set while a rewarded unlock is pending, so the dialog closes without an interstitial. */
    public final MutableStateFlow<Boolean> excitationFlag = StateFlowKt.MutableStateFlow(false);
    public final MutableStateFlow<Boolean> billingFlag = StateFlowKt.MutableStateFlow(false);

    /** Hands a state of the dialog's own parse to the flow that shows it. */
    public final void dispatch(DownloadRequest state) {
        if (state.type == 1007) {
            resultStateFlow.tryEmit(state);
        } else if (state.type >= 2000 && state.type < 3000) {
            downloadStateFlow.tryEmit(state);
        } else {
            parsingStateFlow.tryEmit(state);
        }
    }

    public final void reset() {
        parsingFlag.setValue(false);
        downloadFlag.setValue(false);
        resultFlag.setValue(false);
    }

    public final void startParsingForResult(String url) {
        parseRequests.tryEmit(url);
    }

    /** A watched reward adds one advanced parsing to today's allowance. */
    public final Object completeIncentive(long openedAt, Continuation<? super Unit> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> {
            FensaDex today = today();
            today.effectTime++;
            fensaDexDao.insert(today);
            return Unit.INSTANCE;
        }, continuation);
    }

    /** A shown result uses up one of today's advanced parsings. */
    public final void trackDownloadResult() {
        FensaDex today = today();
        today.effectTime--;
        fensaDexDao.insert(today);
    }

    /** Today's row; counting starts from the remote advanced parsing limit. */
    private FensaDex today() {
        String timeTag = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        FensaDex row = fensaDexDao.findByTimeTag(timeTag);
        return row != null ? row : new FensaDex(timeTag, ((Number) RemoteConfigManager.advancedParsingLimit.getValue()).intValue());
    }
}
