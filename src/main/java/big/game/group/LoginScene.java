package big.game.group;

import android.content.Intent;
import android.net.Uri;
import big.engine.network.session.SessionState;
import utils.FacebookHelper;
import utils.NodeUtils;
import widgets.ContextMenu;
import widgets.InputTextField;
import widgets.LabeledCheckBox;
import widgets.MenuButton;

public class LoginScene extends BaseScene {

    private static LoginScene instance = null;

    p.a.h.h_2 loginPanel;
    InputTextField usernameField;
    InputTextField passwordField;
    LabeledCheckBox rememberCheckBox;

    p.a.h.h_2 registerPanel;
    InputTextField registerUsernameField;
    InputTextField registerPasswordField;
    InputTextField registerConfirmField;

    ContextMenu contextMenu;
    String hotlineText = "";

    public final int MENU_FORGOT_PASSWORD = 0;
    public final int MENU_RULES = 1;
    public final int MENU_CLEAR_DATA = 2;
    public final int MENU_RESERVED = 3;
    public final int MENU_CALL_HOTLINE = 4;
    public final int MENU_FACEBOOK_ERROR = 5;

    public static void clearInstance() {
        instance = null;
    }

    /**
     * Lazily creates the scene on first call; the check is not synchronized, so calls are expected
     * from one thread.
     */
    public static LoginScene getInstance() {
        if (instance == null) {
            instance = new LoginScene();
        }
        return instance;
    }

    public LoginScene() {
        sceneId = 6;
        // Must run before the fields below read accountData, so the form shows the stored account.
        GameManager.loadUserDataStore();
        p.a.h.j_2 background = p.a.h.j_2.sprite("backgroundLogin.jpg");

        float scrW = getWidth();
        float scrH = getHeight();

        background.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0.5f));
        background.setPosition(p.a.m.c_2.ccp(scrW / 2, scrH / 2));

        addChild(background);
        InputTextField inputTextField;
        LabeledCheckBox labeledCheckBox;
        MenuButton menuButton;
        //panel Login
        loginPanel = p.a.h.h_2.node();
        loginPanel.setVisible(false);
        loginPanel.setContentSize(p.a.m.f_2.make(330 * GameManager.contentScale, 260 * GameManager.contentScale));
        loginPanel.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0.5f));
        loginPanel.setPosition(p.a.m.c_2.ccp(scrW / 2, scrH / 2));

        addChild(loginPanel);
        // username field
        inputTextField = new InputTextField("ArialMT", "login_tf.png");
        // The limit of 20 matches the upper bound named in the invalid-name message.
        inputTextField.setLimit(20);
        inputTextField.setHintText("Tài khoản");
        // Stored credentials are pre-filled only for a plain account, so quick-play device
        // credentials and external logins never appear in the form.
        if (!GameManager.accountData.isExternalAccount && !GameManager.accountData.isSystemAccount) {
            inputTextField.setText(GameManager.accountData.username);
        }
        inputTextField.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
        inputTextField.setPosition(p.a.m.c_2.ccp(40, 190));

        loginPanel.addChild(inputTextField);
        usernameField = inputTextField;
        // password field
        inputTextField = new InputTextField("ArialMT", "login_tf.png");
        inputTextField.setLimit(50);
        inputTextField.setTextType(65536);
        if (!GameManager.accountData.isExternalAccount && !GameManager.accountData.isSystemAccount) {
            inputTextField.setText(GameManager.accountData.password);
        }
        inputTextField.setHintText("Mật khẩu");
        inputTextField.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
        inputTextField.setPosition(p.a.m.c_2.ccp(40, 150));

        loginPanel.addChild(inputTextField);
        passwordField = inputTextField;

        // Starts checked when a password is stored; it is forced on whenever bit 0 of
        // settingsFlags is clear, whatever the stored password.
        labeledCheckBox = new LabeledCheckBox("Nhớ tài khoản", GameManager.accountData.password.length() > 0);
        if ((GameManager.settingsFlags & 1) == 0) {
            labeledCheckBox.setChecked(true);
        }
        labeledCheckBox.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
        labeledCheckBox.setPosition(p.a.m.c_2.ccp(40, 124));

        loginPanel.addChild(labeledCheckBox);
        rememberCheckBox = labeledCheckBox;

        menuButton = new MenuButton("bt_login_dn.png", 1);
        menuButton.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
        menuButton.setPosition(p.a.m.c_2.ccp(40, 80));
        menuButton.setClickTarget(this, "onBtLoginClick");
        loginPanel.addChild(menuButton);

        menuButton = new MenuButton("bt_login_dk.png", 1);
        menuButton.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
        menuButton.setPosition(p.a.m.c_2.ccp(155, 80));
        menuButton.setClickTarget(this, "onBtRegisterClick");
        loginPanel.addChild(menuButton);

        menuButton = new MenuButton("bt_login_fb.png", 1);
        menuButton.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
        menuButton.setPosition(p.a.m.c_2.ccp(40, 35));
        menuButton.setClickTarget(this, "onBtLoginFacebookClick");
        loginPanel.addChild(menuButton);

        //Panel register
        registerPanel = p.a.h.h_2.node();
        registerPanel.setVisible(false);
        registerPanel.setContentSize(p.a.m.f_2.make(330 * GameManager.contentScale, 260 * GameManager.contentScale));
        registerPanel.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0.5f));
        registerPanel.setPosition(p.a.m.c_2.ccp(scrW / 2, scrH / 2));

        addChild(registerPanel);
        inputTextField = new InputTextField("ArialMT", "login_tf.png");
        inputTextField.setLimit(20);
        inputTextField.setHintText("Tài khoản");
        inputTextField.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
        inputTextField.setPosition(p.a.m.c_2.ccp(40, 190));
        registerPanel.addChild(inputTextField);
        registerUsernameField = inputTextField;

        inputTextField = new InputTextField("ArialMT", "login_tf.png");
        inputTextField.setLimit(50);
        inputTextField.setTextType(65536);
        inputTextField.setHintText("Mật khẩu");
        inputTextField.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
        inputTextField.setPosition(p.a.m.c_2.ccp(40, 150));
        registerPanel.addChild(inputTextField);
        registerPasswordField = inputTextField;

        inputTextField = new InputTextField("ArialMT", "login_tf.png");
        inputTextField.setLimit(50);
        inputTextField.setTextType(65536);
        inputTextField.setHintText("Nhập lại mật khẩu");
        inputTextField.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
        inputTextField.setPosition(p.a.m.c_2.ccp(40, 110));
        registerPanel.addChild(inputTextField);
        registerConfirmField = inputTextField;

        menuButton = new MenuButton("bt_login_dk.png", 1);
        menuButton.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
        menuButton.setPosition(155, 60);
        menuButton.setClickTarget(this, "onBtRegisterClickReg");
        registerPanel.addChild(menuButton);

        menuButton = new MenuButton("bt_login_tv.png", 1);
        menuButton.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
        menuButton.setPosition(p.a.m.c_2.ccp(40, 60));
        menuButton.setClickTarget(this, "onBtLoginClickReg");
        registerPanel.addChild(menuButton);

        //btn quickplay
        MenuButton btnPlayNow = new MenuButton("bt_quick_play.png", 1);
        btnPlayNow.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
        // x = scrW - a * uiScale - 5; with scrW 800, a 100 and uiScale 1.5 this is 645.
        btnPlayNow.setPosition(p.a.m.c_2.ccp(scrW - btnPlayNow.getContentSize().a * GameManager.uiScale - 5,
                5));
        btnPlayNow.setClickTarget(this, "onBtQuickPlayClick");
        p.a.h.d_2 labelPlayNow = p.a.h.d_2.makeLabel("Chơi ngay bằng tài khoản máy", "Arial-BoldMT", 16);
        labelPlayNow.setAnchorPoint(p.a.m.c_2.ccp(1, 0));
        labelPlayNow.setPosition(p.a.m.c_2.ccp(btnPlayNow.getContentSize().a * GameManager.uiScale - 40, 10));
        labelPlayNow.setColor(p.a.m.j_2.ccc3(255, 255, 255));
        btnPlayNow.addChild(labelPlayNow);
        addChild(btnPlayNow);
        //Hotline
        if (hotlineText.length() == 0) {
            hotlineText = "Hotline:" + GameManager.hotline;
        } else {
            hotlineText = "";
        }
        MenuButton btnCall = new MenuButton("btn_call.png", 1);
        btnCall.setTouchMargin(2, 2);
        btnCall.setPosition(p.a.m.c_2.ccp(3, 2));
        btnCall.setClickTarget(this, "onCallClicked");
        addChild(btnCall);
        p.a.h.d_2 labelHotline = p.a.h.d_2.makeLabel(hotlineText, "Arial-BoldMT", 10);
        labelHotline.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
        labelHotline.setPosition(p.a.m.c_2.ccp(50, 10));
        labelHotline.setColor(p.a.m.j_2.ccc3(200, 200, 200));
        addChild(labelHotline);
        p.a.h.d_2 labelPlayNow1 = p.a.h.d_2.makeLabel("Version:1.0.7", "Arial-BoldMT", 10);
        labelPlayNow1.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
        labelPlayNow1.setPosition(p.a.m.c_2.ccp(3,
                scrH - labelHotline.getContentSize().b * GameManager.uiScale - 38 - 2));
        labelPlayNow1.setColor(p.a.m.j_2.ccc3(255, 255, 255));
        addChild(labelPlayNow1);
        // MENU_RESERVED gets no item, so the ids in the menu are 0, 1, 2, 4 and 5.
        contextMenu = new ContextMenu();
        contextMenu.addItem(MENU_FORGOT_PASSWORD, "Quên mật khẩu");
        contextMenu.addItem(MENU_RULES, "Quy định");
        contextMenu.addItem(MENU_CLEAR_DATA, "Xóa dữ liệu");
        contextMenu.addItem(MENU_CALL_HOTLINE, "Gọi tổng đài");
        contextMenu.addItem(MENU_FACEBOOK_ERROR, "Lỗi đăng nhập Facebook");
        contextMenu.onActivate();
        addChild(contextMenu, 95);
        contextMenu.setClickTarget(this, "onContextMenuClick");
    }

    public void onBtLoginFacebookClick(Object sender) {
        FacebookHelper.getInstance().login();
    }

    /**
     * Sets only the username field; the password field is left as is.
     */
    public void setAccountText(String text) {
        usernameField.setText(text);
    }

    public void onBtQuickPlayClick(Object sender) {
        String ts = AccountUtils.getSystemAccountName(AppDelegate.getInstance());
        String password = AccountUtils.getSysId(AppDelegate.getInstance());
        // The device name must be 1 to 100 characters and the id longer than 10; otherwise this
        // falls back to a normal login with whatever the form holds.
        if ((ts.length() > 0) && (ts.length() <= 100) && (password.length() > 10)) {
            GameManager.accountData.username = ts;
            GameManager.accountData.password = password;
            GameManager.accountData.loginMode = 0;
            GameManager.accountData.isExternalAccount = false;
            GameManager.accountData.isSystemAccount = true;
            // Quick play always remembers the account, unlike the form login, which follows the
            // checkbox.
            GameManager.accountData.rememberAccount = true;
            GameManager.c_request(this, 2048, true, null);
        } else {
            //Loi Account dac biet
            onBtLoginClick(null);
        }
    }

    /**
     * Checks run in order: valid name, password of at least 4 characters, non-empty confirmation,
     * then an exact match; only the first failure is reported.
     */
    public void onBtRegisterClickReg(Object sender) {
        String newName = registerUsernameField.getText();
        String newPassword = registerPasswordField.getText();
        String confirm = registerConfirmField.getText();
        if (!AccountUtils.isValidAccountName(newName)) {
            GameManager.showCNotifyMessage(-1,
                    "Tên đăng nhập không hợp lệ, phải có độ dài từ 4 đến 20 ký tự, không chứa ký tự đặc biệt.",
                    this);
        } else if (newPassword.length() < 4) {
            GameManager.showCNotifyMessage(-1, "Vui lòng nhập mật khẩu có ít nhất 4 ký tự", this);
        } else if (confirm.length() == 0) {
            GameManager.showCNotifyMessage(-1, "Vui lòng nhập lại mật khẩu", this);
        } else if (!newPassword.equals(confirm)) {
            GameManager.showCNotifyMessage(-1, "Mật khẩu nhập lại không trùng", this);
        } else {
            GameManager.accountData.username = newName;
            GameManager.accountData.password = newPassword;
            // Registration uses login mode 2, where both the form login and quick play use 0.
            GameManager.accountData.loginMode = 2;
            GameManager.accountData.isExternalAccount = false;
            GameManager.accountData.isSystemAccount = false;
            GameManager.c_request(this, 1, true, null);
        }
    }

    public void onBtLoginClickReg(Object sender) {
        // The sender must be a MenuButton; it is reset to scale 1 with its actions stopped before
        // the panels swap.
        MenuButton button = ((MenuButton) sender);
        button.setScale(1);
        button.stopAllActions();
        rightPanelAppear(loginPanel);
        rightPanelDisappear(registerPanel);
    }

    public void onBtRegisterClick(Object sender) {
        MenuButton button = ((MenuButton) sender);
        button.setScale(1);
        button.stopAllActions();
        rightPanelAppear(registerPanel);
        rightPanelDisappear(loginPanel);
    }

    /**
     * Checks run in order and only the first failure is shown; a missing or invalid name also
     * clears the password, but a missing password leaves the name as typed.
     */
    public void onBtLoginClick(Object sender) {
        String username = usernameField.getText();
        String password = passwordField.getText();
        if (username.length() == 0) {
            GameManager.showCNotifyMessage(-1, "Vui lòng nhập tên nick", this);
            passwordField.clearText();
        } else if (!AccountUtils.isValidAccountName(username)) {
            GameManager.showCNotifyMessage(-1,
                    "Tên đăng nhập không hợp lệ, phải có độ dài từ 4 đến 20 ký tự, không chứa ký tự đặc biệt.",
                    this);
            passwordField.clearText();
        } else if (password.length() == 0) {
            GameManager.showCNotifyMessage(-1, "Vui lòng nhập mật khẩu", this);
        } else {
            GameManager.accountData.username = usernameField.getText();
            GameManager.accountData.password = passwordField.getText();
            GameManager.accountData.loginMode = 0;
            GameManager.accountData.isExternalAccount = false;
            GameManager.accountData.isSystemAccount = false;
            // The remember choice is taken only here; registration leaves the previous value in
            // place.
            GameManager.accountData.rememberAccount = rememberCheckBox.isChecked();
            GameManager.c_request(this, 1, true, null);
        }
    }

    public void rightPanelDisappear(final p.a.h.h_2 menu) {
        menu.runAction(p.a.a.d.l_2.actions(
                p.a.a.d.k_2.action(0.7f / 2, 0.1f),
                p.a.a.c.d_2.action_2(),
                p.a.a.d.c_2.action_3(0.7f / 2)));
    }

    /**
     * The panel is hidden and set to half scale before the action runs, so every appearance starts
     * from the same state.
     */
    public void rightPanelAppear(p.a.h.h_2 menu) {
        menu.setVisible(false);
        p.a.a.d.l_2 action = p.a.a.d.l_2.actions(
                p.a.a.d.c_2.action_3(0.7f / 2),
                p.a.a.c.f_2.action_2(),
                p.a.a.d.k_2.action(0.7f / 2, 1)
                );
        menu.setScale(0.5f);
        menu.runAction(action);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // Both panels are built hidden; entering the scene is what first shows the login panel.
        rightPanelAppear(loginPanel);
    }

    @Override
    public void onActivate() {
        // Drops queued messages and resets login and session state so a new login starts fresh.
        GameManager.messageQueue.removeAllElements();
        GameManager.loginStep = 0;
        SessionState.state = 0;
        GameManager.lastRequestCode = -1;
        // Timeouts in milliseconds: 20 s, 10 s before reconnect, 200 s at most.
        GameManager.timeoutMillis = 20000;
        GameManager.reconnectDelayMillis = 10000;
        GameManager.maxWaitMillis = 200000;

        GameManager.reconnecting = false;
        // The open connection is closed and dropped before pending connections are closed, so none
        // survives into the next login.
        if (GameManager.connection != null) {
            GameManager.connection.closeConnection(-1);
            GameManager.connection = null;
        }
        ConnectionManager.closeAllPendingConnection();
        p.a.h.h_2 messagePanel = GameManager.rootNode.getChildByTag(16773125);
        if (messagePanel != null) {
            messagePanel.setVisible(false);
        }
        NodeUtils.removeAllChildByTag(GameManager.rootNode, 12779951, true);
        NodeUtils.removeAllChildByTag(GameManager.rootNode, 12942071, true);
        GameManager.rootNode.removeChildByTag(16773127, true);
        GameManager.clearGameInstances();
        GameManager.updateTitlePanelButtonVisible();
        // The base activation runs last, after all this state has been reset.
        super.onActivate();
    }

    @Override
    public void onMenuButtonClicked(java.lang.Object sender) {
        super.onMenuButtonClicked(sender);
        contextMenu.onToggleMenu(sender);
    }

    public void onContextMenuClick(java.lang.Object sender) {
        // An index with no case here does nothing.
        switch (((ContextMenu) sender).selectedIndex) {
            case MENU_CALL_HOTLINE:
                try {
                    String UrlToDial = new String("tel:" + GameManager.hotline);
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(UrlToDial));
                    AppDelegate.getInstance().startActivity(callIntent);
                } catch (Exception e) {
                }
                break;

            case MENU_FORGOT_PASSWORD: {
                TextInputBox inputBox = GameManager.messageInput;
                inputBox.setText(GameManager.accountData.username);
                // Type 22 routes the entered text to messageBoxInputExecute.
                inputBox.setMaxLength(100);
                showMessageInput(0, "Nick cần lấy lại mật khẩu", 22);
            }
            break;

            case MENU_CLEAR_DATA:
                // Clears stored info, cache and news, then tells the user.
                GameManager.clearInfoData();
                GameManager.clearCache();
                GameManager.clearNews();
                GameManager.showCNotifyMessage(-1, "Dữ liệu trong máy đã được xóa", this);
                break;
            case MENU_RULES:
                GameManager.c_request(this, 124, true, null);
                break;

            case MENU_FACEBOOK_ERROR:
                GameManager.c_request(this, 2053, true, null);
                break;

        }
    }

    public void onCallClicked(Object sender) {
        try {
            // Same dial behaviour as the hotline menu item; failures are ignored.
            Intent dial = new Intent(Intent.ACTION_DIAL);
            dial.setData(Uri.parse("tel:" + GameManager.hotline));
            AppDelegate.getInstance().startActivity(dial);

        } catch (Exception e) {
        }
    }

    @Override
    public void messageBoxInputExecute(java.lang.String text) {
        // 22: input box opened for password recovery
        if (pendingInputType == 22) {
            // The name is trimmed before it is checked and sent, so surrounding spaces are not
            // part of it.
            text = text.trim();
            if (text.length() == 0) {
                GameManager.showCNotifyMessage(-1, "Vui lòng nhập tên nick", this);
            } else if (!AccountUtils.isValidAccountName(text)) {
                GameManager.showCNotifyMessage(-1,
                        "Tên đăng nhập không hợp lệ, phải có độ dài từ 4 đến 20 ký tự, không chứa ký tự đặc biệt.",
                        this);
            } else {
                // The checked name replaces the current account name before the recovery request
                // is sent.
                GameManager.accountData.username = text;
                GameManager.c_request(this, 125, true, new Object[]{GameManager.accountData.username});
            }
        }
    }
}
