/*
 * Sits between the page and ProgramModel, passing load requests down and results up.
 */
package com.elledor.webtv.module_live.teletext.program;

public class ProgramPresenter implements ProgramContract.ProgramPresenter {
    private ProgramContract.ProgramView view;
    private ProgramModel model;

    public ProgramPresenter(ProgramContract.ProgramView view) {
        this.view = view;
        this.model = new ProgramModel(this);
    }

    @Override
    public void loadProgram(String id) {
        model.loadProgram(id);
    }

    public void showProgram(ProgramBean bean) {
        // A successful response without a bean becomes an error with a fixed message, so the page
        // never tries to show a null programme.
        if (bean == null) {
            view.showError("暂无节目信息");
        } else {
            view.showProgram(bean);
        }
    }

    public void showError(String message) {
        view.showError(message);
    }
}
