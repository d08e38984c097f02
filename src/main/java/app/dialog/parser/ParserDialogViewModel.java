package app.dialog.parser;

import androidx.lifecycle.ViewModel;

import fensadex.FensaDexDao;

import ins.freevideodownload.pro.R;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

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
}
