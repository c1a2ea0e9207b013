package contract;

import com.zx.zxjy.bean.SendBase;

import mvp.EmptyPresenter;

/**
 * Searches courses and lives by keyword.
 */
public interface SearchPresenter extends EmptyPresenter {
    void search(SendBase sendBase);
}
