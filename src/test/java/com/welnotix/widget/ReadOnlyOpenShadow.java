package com.welnotix.widget;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.File;
import java.io.FileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

/**
 * Robolectric's ShadowLinux opens a file read-write whenever the permission mode is not 0, so a
 * read of a missing file (BitmapFactory.decodeFile) creates it empty. Here a read-only open of a
 * missing file fails with ENOENT, as on a device.
 */
@Implements(className = "libcore.io.Linux", minSdk = 26, isInAndroidSdk = false)
public class ReadOnlyOpenShadow extends ShadowLinux {

    @Implementation
    @Override
    protected FileDescriptor open(String path, int flags, int mode) throws ErrnoException {
        if ((flags & OsConstants.O_ACCMODE) == OsConstants.O_RDONLY && !new File(path).exists()) {
            throw new ErrnoException("open", OsConstants.ENOENT);
        }
        return super.open(path, flags, mode);
    }
}
