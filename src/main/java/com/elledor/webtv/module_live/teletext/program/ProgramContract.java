/*
 * The view shows either a programme detail or an error message, and both the presenter and the
 * model load a programme by its id.
 */
package com.elledor.webtv.module_live.teletext.program;

/**
 * One TV or radio live programme.
 */
public class ProgramContract {
    public interface ProgramView {
        void showProgram(ProgramBean bean);

        void showError(String message);
    }

    public interface ProgramPresenter {
        void loadProgram(String id);
    }

    public interface ProgramModel {
        void loadProgram(String id);
    }
}
