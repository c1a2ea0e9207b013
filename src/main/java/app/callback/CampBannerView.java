/*
 * A ViewHolder over ViewCallbackB; camp lists arrive with a Page for paging, banner lists without
 * one.
 */
package app.callback;

import com.fenterex.app.librarycore.http.Page;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.Camp;
import mvp.ViewHolder;
import ui.ViewCallbackB;

import java.util.ArrayList;

public interface CampBannerView extends ViewHolder<ViewCallbackB>{

    void showCampPage(ArrayList<Camp> list, Page page);
    void showBannerList(ArrayList<BannerAD> list);
}
