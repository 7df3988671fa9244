/*
 * Unchecked exception whose message reports permissions missing from the manifest, optionally
 * naming a package.
 */
package com.renrazo.campai.xspace.permissions;

final class ManifestException extends RuntimeException {

    ManifestException() {
        super("No permissions are registered in the manifest file");
    }

    ManifestException(String packageName) {
        super(packageName + ": Permissions are not registered in the manifest file");
    }

}
