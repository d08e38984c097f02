package app.dialog.parser;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.ads.k31;

import fensadex.FensaDexDao;

import ins.freevideodownload.pro.R;

import java.util.List;

public final class ParserDialogViewModel extends ViewModel {
    public final FensaDexDao fensaDexDao;
    public final ph.m_2 downloadFlag;
    public final ph.m_2 resultFlag;
    public final List<Integer> tipResIds;
    public final ph.m_2 parsingFlag;

    public ParserDialogViewModel(FensaDexDao fensaDexDao) {
        ci.k_2.f("fensaDexDao", fensaDexDao);
        this.fensaDexDao = fensaDexDao;
        // Seven parsing tip string resource ids, kept in this list order.
        this.tipResIds = k31.h(new Integer[]{R.string.text_parsing_tips_1, R.string.text_parsing_tips_2,
                R.string.text_parsing_tips_3, R.string.text_parsing_tips_4, R.string.text_parsing_tips_5,
                R.string.text_parsing_tips_6, R.string.text_parsing_tips_7});
        // Each flag gets its own supplier, and every supplier yields false, so all three start
        // false.
        this.parsingFlag = new ph.m_2(ParsingFlagOne.INSTANCE);
        this.downloadFlag = new ph.m_2(ParsingFlagThree.INSTANCE);
        this.resultFlag = new ph.m_2(ParsingFlagTwo.INSTANCE);
    }
}
