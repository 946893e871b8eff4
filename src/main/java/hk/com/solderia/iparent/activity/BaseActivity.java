package hk.com.solderia.iparent.activity;

import hk.com.solderia.backend.activities.AbstractBaseActivity;

/**
 * The base of the app's screens.
 */
public abstract class BaseActivity extends AbstractBaseActivity {
}
