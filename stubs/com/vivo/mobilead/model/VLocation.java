// Stand-in for the vivo ad SDK: a preset user location.
package com.vivo.mobilead.model;

public class VLocation {
}
