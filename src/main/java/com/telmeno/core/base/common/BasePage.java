package com.telmeno.core.base.common;

import androidx.fragment.app.Fragment;

/** A page of the SDK that can be opened by its place name. */
public abstract class BasePage extends Fragment {
}
