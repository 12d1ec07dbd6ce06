package com.elledor.webtv.module_user.login.modifypwd;

/**
 * Changing the password with an SMS code sent to the account's phone.
 */
public interface NewModifyContract {
    interface NewModifyView {
        void onCodeSent();

        void onCodeFailure(String msg);

        void onModifySuccess();

        void onModifyFailure(String msg);
    }

    interface NewModifyPresenterModel {
        void sendCode(String phone);

        /**
         * @param password already MD5-hashed
         */
        void modifyPassword(String phone, String password, String code);
    }
}
