/*
 * Builds and runs the login screen: a background, two centred panels (login and register) that
 * swap with scale animations, a quick-play button, a hotline dial button with its label, a version
 * label and a context menu. The constructor calls GameConfig.loadUserDataStore before creating the
 * form so that stored account data from GameConfig.settings can prefill the login fields. Each
 * submit handler validates its input in a fixed order, shows a notify message on the first
 * failure, and otherwise writes the account, password and login flags into GameConfig.settings
 * before calling GameConfig.sendRequest with a request code. onActivate resets the shared network
 * and session state in GameConfig and clears tagged overlay nodes from the root layer. A single
 * shared instance is served by getInstance and dropped by clearInstance.
 */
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
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class LoginScene extends BaseScene {

    /**
     * Shared scene returned by getInstance; after clearInstance the next getInstance runs the
     * constructor again, which reloads the user data store and rebuilds every node.
     */
    private static LoginScene instance = null;

    CCNode loginPanel;
    InputTextField usernameField;
    InputTextField passwordField;
    LabeledCheckBox rememberCheckBox;

    CCNode registerPanel;
    InputTextField registerUsernameField;
    InputTextField registerPasswordField;
    InputTextField registerConfirmField;

    ContextMenu contextMenu;
    String hotlineText = "";

    /**
     * Ids given to contextMenu.addItem and compared with the menu's selectedId in
     * onContextMenuClick; they are final with constant initializers, which lets them serve as case
     * labels there.
     */
    public final int MENU_FORGOT_PASSWORD = 0;
    public final int MENU_RULES = 1;
    public final int MENU_CLEAR_DATA = 2;
    public final int MENU_RESERVED = 3;
    public final int MENU_CALL_HOTLINE = 4;
    public final int MENU_FACEBOOK_ERROR = 5;

    public static void clearInstance() {
        instance = null;
    }

    public static LoginScene getInstance() {
        if (instance == null) {
            instance = new LoginScene();
        }
        return instance;
    }

    public LoginScene() {
        sceneId = 6;
        // Must run before the fields below read settings, so the form shows the stored account.
        GameConfig.loadUserDataStore();
        CCSprite background = CCSprite.sprite("backgroundLogin.jpg");

        float scrW = getWidth();
        float scrH = getHeight();

        background.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
        background.setPosition(CGPoint.ccp(scrW / 2, scrH / 2));

        addChild(background);
        InputTextField inputTextField;
        LabeledCheckBox labeledCheckBox;
        MenuButton menuButton;
        //panel Login
        loginPanel = CCNode.node();
        // The panel starts hidden; onEnter reveals it through rightPanelAppear, and the register
        // button swaps it for registerPanel.
        loginPanel.setVisible(false);
        loginPanel.setContentSize(CGSize.make(330 * GameConfig.scaleFactor, 260 * GameConfig.scaleFactor));
        loginPanel.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
        loginPanel.setPosition(CGPoint.ccp(scrW / 2, scrH / 2));

        addChild(loginPanel);
        // username field
        inputTextField = new InputTextField("ArialMT", "login_tf.png");
        inputTextField.setLimit(20);
        inputTextField.setHintText("Tài khoản");
        // Stored credentials prefill the form only for a plain account login; when settings flag a
        // Facebook or system-account login, the field stays empty and shows its hint.
        if (!GameConfig.settings.needFacebookLogin && !GameConfig.settings.needSystemLogin) {
            inputTextField.setText(GameConfig.settings.accountName);
        }
        inputTextField.setAnchorPoint(CGPoint.ccp(0, 0));
        inputTextField.setPosition(CGPoint.ccp(40, 190));

        loginPanel.addChild(inputTextField);
        usernameField = inputTextField;
        // password field
        inputTextField = new InputTextField("ArialMT", "login_tf.png");
        inputTextField.setLimit(50);
        inputTextField.setTextType(InputTextField.TYPE_PASSWORD);
        if (!GameConfig.settings.needFacebookLogin && !GameConfig.settings.needSystemLogin) {
            // settings.systemId holds the password that onBtLoginClick copies from this field, so
            // a remembered login comes back here.
            inputTextField.setText(GameConfig.settings.systemId);
        }
        inputTextField.setHintText("Mật khẩu");
        inputTextField.setAnchorPoint(CGPoint.ccp(0, 0));
        inputTextField.setPosition(CGPoint.ccp(40, 150));

        loginPanel.addChild(inputTextField);
        passwordField = inputTextField;

        // Starts checked when a password is stored; it is forced on whenever bit 0 of
        // settings.featureFlags is clear, whatever the stored password.
        labeledCheckBox = new LabeledCheckBox("Nhớ tài khoản", GameConfig.settings.systemId.length() > 0);
        if ((GameConfig.settings.featureFlags & 1) == 0) {
            labeledCheckBox.setChecked(true);
        }
        labeledCheckBox.setAnchorPoint(CGPoint.ccp(0, 0));
        labeledCheckBox.setPosition(CGPoint.ccp(40, 124));

        loginPanel.addChild(labeledCheckBox);
        rememberCheckBox = labeledCheckBox;

        menuButton = new MenuButton("bt_login_dn.png", 1);
        menuButton.setAnchorPoint(CGPoint.ccp(0, 0));
        menuButton.setPosition(CGPoint.ccp(40, 80));
        // The handler is given by name as a string, so renaming onBtLoginClick or any other
        // handler must be matched in its setClickTarget call.
        menuButton.setClickTarget(this, "onBtLoginClick");
        loginPanel.addChild(menuButton);

        menuButton = new MenuButton("bt_login_dk.png", 1);
        menuButton.setAnchorPoint(CGPoint.ccp(0, 0));
        menuButton.setPosition(CGPoint.ccp(155, 80));
        menuButton.setClickTarget(this, "onBtRegisterClick");
        loginPanel.addChild(menuButton);

        menuButton = new MenuButton("bt_login_fb.png", 1);
        menuButton.setAnchorPoint(CGPoint.ccp(0, 0));
        menuButton.setPosition(CGPoint.ccp(40, 35));
        menuButton.setClickTarget(this, "onBtLoginFacebookClick");
        loginPanel.addChild(menuButton);

        //Panel register
        registerPanel = CCNode.node();
        registerPanel.setVisible(false);
        registerPanel.setContentSize(CGSize.make(330 * GameConfig.scaleFactor, 260 * GameConfig.scaleFactor));
        registerPanel.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
        registerPanel.setPosition(CGPoint.ccp(scrW / 2, scrH / 2));

        addChild(registerPanel);
        inputTextField = new InputTextField("ArialMT", "login_tf.png");
        inputTextField.setLimit(20);
        inputTextField.setHintText("Tài khoản");
        inputTextField.setAnchorPoint(CGPoint.ccp(0, 0));
        inputTextField.setPosition(CGPoint.ccp(40, 190));
        registerPanel.addChild(inputTextField);
        registerUsernameField = inputTextField;

        inputTextField = new InputTextField("ArialMT", "login_tf.png");
        inputTextField.setLimit(50);
        inputTextField.setTextType(InputTextField.TYPE_PASSWORD);
        inputTextField.setHintText("Mật khẩu");
        inputTextField.setAnchorPoint(CGPoint.ccp(0, 0));
        inputTextField.setPosition(CGPoint.ccp(40, 150));
        registerPanel.addChild(inputTextField);
        registerPasswordField = inputTextField;

        inputTextField = new InputTextField("ArialMT", "login_tf.png");
        inputTextField.setLimit(50);
        inputTextField.setTextType(InputTextField.TYPE_PASSWORD);
        inputTextField.setHintText("Nhập lại mật khẩu");
        inputTextField.setAnchorPoint(CGPoint.ccp(0, 0));
        inputTextField.setPosition(CGPoint.ccp(40, 110));
        registerPanel.addChild(inputTextField);
        registerConfirmField = inputTextField;

        menuButton = new MenuButton("bt_login_dk.png", 1);
        menuButton.setAnchorPoint(CGPoint.ccp(0, 0));
        menuButton.setPosition(155, 60);
        menuButton.setClickTarget(this, "onBtRegisterClickReg");
        registerPanel.addChild(menuButton);

        menuButton = new MenuButton("bt_login_tv.png", 1);
        menuButton.setAnchorPoint(CGPoint.ccp(0, 0));
        menuButton.setPosition(CGPoint.ccp(40, 60));
        menuButton.setClickTarget(this, "onBtLoginClickReg");
        registerPanel.addChild(menuButton);

        //btn quickplay
        MenuButton btnPlayNow = new MenuButton("bt_quick_play.png", 1);
        btnPlayNow.setAnchorPoint(CGPoint.ccp(0, 0));
        // x = scrW - a * contentScale - 5; with scrW 800, a 100 and contentScale 1.5 this is 645.
        btnPlayNow.setPosition(CGPoint.ccp(scrW - btnPlayNow.getContentSize().width * GameConfig.contentScale - 5,
                5));
        btnPlayNow.setClickTarget(this, "onBtQuickPlayClick");
        CCLabel labelPlayNow = CCLabel.makeLabel("Chơi ngay bằng tài khoản máy", "Arial-BoldMT", 16);
        labelPlayNow.setAnchorPoint(CGPoint.ccp(1, 0));
        // Anchored at its right edge inside the button, so the label ends 40 points short of the
        // button's scaled width; with width 100 and contentScale 1.5 its right end sits at x 110.
        labelPlayNow.setPosition(CGPoint.ccp(btnPlayNow.getContentSize().width * GameConfig.contentScale - 40, 10));
        labelPlayNow.setColor(ccColor3B.ccc3(255, 255, 255));
        btnPlayNow.addChild(labelPlayNow);
        addChild(btnPlayNow);
        //Hotline
        if (hotlineText.length() == 0) {
            hotlineText = "Hotline:" + GameConfig.hotline;
        } else {
            hotlineText = "";
        }
        MenuButton btnCall = new MenuButton("btn_call.png", 1);
        btnCall.setTouchMargin(2, 2);
        btnCall.setPosition(CGPoint.ccp(3, 2));
        btnCall.setClickTarget(this, "onCallClicked");
        addChild(btnCall);
        CCLabel labelHotline = CCLabel.makeLabel(hotlineText, "Arial-BoldMT", 10);
        labelHotline.setAnchorPoint(CGPoint.ccp(0, 0));
        labelHotline.setPosition(CGPoint.ccp(50, 10));
        labelHotline.setColor(ccColor3B.ccc3(200, 200, 200));
        addChild(labelHotline);
        CCLabel labelVersion = CCLabel.makeLabel("Version:1.0.7", "Arial-BoldMT", 10);
        labelVersion.setAnchorPoint(CGPoint.ccp(0, 0));
        // y = scrH - hotline label height * contentScale - 40; with scrH 480, height 12 and
        // contentScale 1.5 this is 480 - 18 - 40 = 422.
        labelVersion.setPosition(CGPoint.ccp(3,
                scrH - labelHotline.getContentSize().height * GameConfig.contentScale - 38 - 2));
        labelVersion.setColor(ccColor3B.ccc3(255, 255, 255));
        addChild(labelVersion);
        contextMenu = new ContextMenu();
        contextMenu.addItem(MENU_FORGOT_PASSWORD, "Quên mật khẩu");
        contextMenu.addItem(MENU_RULES, "Quy định");
        contextMenu.addItem(MENU_CLEAR_DATA, "Xóa dữ liệu");
        contextMenu.addItem(MENU_CALL_HOTLINE, "Gọi tổng đài");
        contextMenu.addItem(MENU_FACEBOOK_ERROR, "Lỗi đăng nhập Facebook");
        contextMenu.onActivate();
        // Z order 95 keeps the menu drawn above both panels and the buttons added at the default
        // order.
        addChild(contextMenu, 95);
        contextMenu.setClickTarget(this, "onContextMenuClick");
    }

    public void onBtLoginFacebookClick(Object sender) {
        // Only starts the Facebook flow; unlike the other login paths it writes nothing to
        // GameConfig.settings here.
        FacebookHelper.getInstance().login();
    }

    public void setAccountText(String text) {
        // Replaces whatever is in the login username field, including a prefilled stored account
        // name.
        usernameField.setText(text);
    }

    public void onBtQuickPlayClick(Object sender) {
        String accountName = MoneyFormat.getSystemAccountName(AppDelegate.getInstance());
        String password = MoneyFormat.getSysId(AppDelegate.getInstance());
        // The device account is used only when its name is 1 to 100 characters and its id is
        // longer than 10; a 10-character id fails, and the handler falls back to onBtLoginClick,
        // which validates the form fields instead.
        if ((accountName.length() > 0) && (accountName.length() <= 100) && (password.length() > 10)) {
            GameConfig.settings.accountName = accountName;
            GameConfig.settings.systemId = password;
            // Unlike the form login, this path marks needSystemLogin and forces autoLogin on,
            // whatever the remember checkbox says.
            GameConfig.settings.loginState = 0;
            GameConfig.settings.needFacebookLogin = false;
            GameConfig.settings.needSystemLogin = true;
            GameConfig.settings.autoLogin = true;
            GameConfig.sendRequest(this, 2048, true, null);
        } else {
            //Loi Account dac biet
            onBtLoginClick(null);
        }
    }

    /**
     * Checks run in order (name, password at least 4 characters, confirmation present,
     * confirmation equal) and stop at the first failure; only when all pass are settings written
     * with loginState 2 and request 1 sent.
     */
    public void onBtRegisterClickReg(Object sender) {
        String newName = registerUsernameField.getText();
        String newPassword = registerPasswordField.getText();
        String confirm = registerConfirmField.getText();
        if (!MoneyFormat.isValidAccountName(newName)) {
            GameConfig.showCNotifyMessage(-1,
                    "Tên đăng nhập không hợp lệ, phải có độ dài từ 4 đến 20 ký tự, không chứa ký tự đặc biệt.",
                    this);
        } else if (newPassword.length() < 4) {
            GameConfig.showCNotifyMessage(-1, "Vui lòng nhập mật khẩu có ít nhất 4 ký tự", this);
        } else if (confirm.length() == 0) {
            GameConfig.showCNotifyMessage(-1, "Vui lòng nhập lại mật khẩu", this);
        } else if (!newPassword.equals(confirm)) {
            GameConfig.showCNotifyMessage(-1, "Mật khẩu nhập lại không trùng", this);
        } else {
            GameConfig.settings.accountName = newName;
            GameConfig.settings.systemId = newPassword;
            GameConfig.settings.loginState = 2;
            GameConfig.settings.needFacebookLogin = false;
            GameConfig.settings.needSystemLogin = false;
            GameConfig.sendRequest(this, 1, true, null);
        }
    }

    public void onBtLoginClickReg(Object sender) {
        // sender must be the MenuButton that was clicked; its scale is reset to 1 and its running
        // actions stopped before the panels swap.
        MenuButton button = ((MenuButton) sender);
        button.setScale(1);
        button.stopAllActions();
        // Both animations last 0.7 s: the outgoing panel shrinks and hides during the first 0.35 s
        // while the incoming one waits, then shows and grows, so the two never appear together.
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

    public void onBtLoginClick(Object sender) {
        String username = usernameField.getText();
        String password = passwordField.getText();
        // Checks run in order: empty name, invalid name, empty password. The first two also clear
        // the password field, while an empty password leaves the name as typed.
        if (username.length() == 0) {
            GameConfig.showCNotifyMessage(-1, "Vui lòng nhập tên nick", this);
            passwordField.clearText();
        } else if (!MoneyFormat.isValidAccountName(username)) {
            GameConfig.showCNotifyMessage(-1,
                    "Tên đăng nhập không hợp lệ, phải có độ dài từ 4 đến 20 ký tự, không chứa ký tự đặc biệt.",
                    this);
            passwordField.clearText();
        } else if (password.length() == 0) {
            GameConfig.showCNotifyMessage(-1, "Vui lòng nhập mật khẩu", this);
        } else {
            GameConfig.settings.accountName = usernameField.getText();
            GameConfig.settings.systemId = passwordField.getText();
            GameConfig.settings.loginState = 0;
            GameConfig.settings.needFacebookLogin = false;
            GameConfig.settings.needSystemLogin = false;
            // Only the form login takes autoLogin from the checkbox; quick play always sets it
            // true.
            GameConfig.settings.autoLogin = rememberCheckBox.isChecked();
            GameConfig.sendRequest(this, 1, true, null);
        }
    }

    public void rightPanelDisappear(final CCNode menu) {
        // Shrinks to 0.1 over 0.35 s, hides, then waits 0.35 s so the sequence spans the same 0.7
        // s as rightPanelAppear.
        menu.runAction(CCSequence.actions(
                CCScaleTo.action(0.7f / 2, 0.1f),
                CCHide.action(),
                CCDelayTime.action(0.7f / 2)));
    }

    public void rightPanelAppear(CCNode menu) {
        // Hiding first and starting at half scale means the panel pops in at 0.5 after the 0.35 s
        // delay and then grows to full size in 0.35 s.
        menu.setVisible(false);
        CCSequence action = CCSequence.actions(
                CCDelayTime.action(0.7f / 2),
                CCShow.action(),
                CCScaleTo.action(0.7f / 2, 1)
                );
        menu.setScale(0.5f);
        menu.runAction(action);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        rightPanelAppear(loginPanel);
    }

    @Override
    public void onActivate() {
        // Returning to login drops any queued messages and resets the login step, session state
        // and last request code so the next request starts from scratch.
        GameConfig.messageQueue.removeAllElements();
        GameConfig.loginStep = 0;
        SessionState.state = 0;
        GameConfig.lastRequestCode = -1;
        // Timeouts in milliseconds: 20 s per request, 10 s between reconnects, 200 s maximum wait.
        GameConfig.timeoutMillis = 20000;
        GameConfig.reconnectDelayMillis = 10000;
        GameConfig.maxWaitMillis = 200000;

        GameConfig.reconnecting = false;
        // The connection is closed and set to null so the next sendRequest cannot reuse it;
        // pending connections are closed right after.
        if (GameConfig.connection != null) {
            GameConfig.connection.closeConnection(-1);
            GameConfig.connection = null;
        }
        ConnectionManager.closeAllPendingConnection();
        CCNode messagePanel = GameConfig.rootLayer.getChildByTag(NotifyBox.TAG);
        // A notify box left open by a previous scene is hidden rather than removed, since it stays
        // under the root layer for later use.
        if (messagePanel != null) {
            messagePanel.setVisible(false);
        }
        NodeUtils.removeAllChildByTag(GameConfig.rootLayer, GameConfig.TUTORIAL_TAG, true);
        NodeUtils.removeAllChildByTag(GameConfig.rootLayer, 12942071, true);
        GameConfig.rootLayer.removeChildByTag(16773127, true);
        GameConfig.clearGameInstances();
        GameConfig.updateTitlePanelButtonVisible();
        // The base class is activated last, after all shared state has been reset.
        super.onActivate();
    }

    @Override
    public void onMenuButtonClicked(Object sender) {
        super.onMenuButtonClicked(sender);
        // The base handler runs first, then the same click opens or closes the context menu.
        contextMenu.onToggleMenu(sender);
    }

    public void onContextMenuClick(Object sender) {
        // Any selected id without a case here, such as MENU_RESERVED, does nothing.
        switch (((ContextMenu) sender).selectedId) {
            case MENU_CALL_HOTLINE:
                try {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call; if starting the activity throws, the exception is caught and the
                    // scene is left as it was.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + GameConfig.hotline));
                    AppDelegate.getInstance().startActivity(callIntent);
                } catch (Exception e) {
                }
                break;

            case MENU_FORGOT_PASSWORD: {
                // The shared input box is prefilled with the stored account name and capped at 100
                // characters; mode 22 tells messageBoxInputExecute that the input is for password
                // recovery.
                TextInputBox inputBox = GameConfig.messageInput;
                inputBox.setText(GameConfig.settings.accountName);
                inputBox.setMaxLength(100);
                showMessageInput(0, "Nick cần lấy lại mật khẩu", 22);
            }
            break;

            case MENU_CLEAR_DATA:
                // Clears stored info, cache and news in that order, then confirms with a notify
                // message.
                GameConfig.clearInfoData();
                GameConfig.clearCache();
                GameConfig.clearNews();
                GameConfig.showCNotifyMessage(-1, "Dữ liệu trong máy đã được xóa", this);
                break;
            case MENU_RULES:
                GameConfig.sendRequest(this, 124, true, null);
                break;

            case MENU_FACEBOOK_ERROR:
                GameConfig.sendRequest(this, 2053, true, null);
                break;

        }
    }

    public void onCallClicked(Object sender) {
        try {
            // Same dial action as the MENU_CALL_HOTLINE item, with the number set through setData
            // instead of the constructor.
            Intent dial = new Intent(Intent.ACTION_DIAL);
            dial.setData(Uri.parse("tel:" + GameConfig.hotline));
            AppDelegate.getInstance().startActivity(dial);

        } catch (Exception e) {
        }
    }

    @Override
    public void messageBoxInputExecute(String text) {
        // 22: input box opened for password recovery
        if (messageBoxMode == 22) {
            // The name is trimmed before validation, so a name of only spaces is reported as
            // empty.
            text = text.trim();
            if (text.length() == 0) {
                GameConfig.showCNotifyMessage(-1, "Vui lòng nhập tên nick", this);
            } else if (!MoneyFormat.isValidAccountName(text)) {
                GameConfig.showCNotifyMessage(-1,
                        "Tên đăng nhập không hợp lệ, phải có độ dài từ 4 đến 20 ký tự, không chứa ký tự đặc biệt.",
                        this);
            } else {
                // The recovered name replaces settings.accountName before request 125 is sent with
                // that name as its only argument; input in any other box mode is ignored.
                GameConfig.settings.accountName = text;
                GameConfig.sendRequest(this, 125, true, new Object[]{GameConfig.settings.accountName});
            }
        }
    }
}
