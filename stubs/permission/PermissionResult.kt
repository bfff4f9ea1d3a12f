// Stand-in for the runtime-permission library's combined result (permission.PermissionResult, an
// RxPermissions-style Permission): name lists the asked permissions joined by ", "; granted when
// all were granted; shouldShowRationale when a refused one may still be asked again.
package permission

class PermissionResult(val name: String, val granted: Boolean, val shouldShowRationale: Boolean)
