#!/usr/bin/env python3
"""Build step: points ARouter's support-library references at AndroidX, as the Android build's
jetifier would. Each argument is a class folder (patched in place) or a jar (rewritten)."""
import os
import struct
import sys
import zipfile

MAP = [("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
       ("android.support.v4.app.Fragment", "androidx.fragment.app.Fragment"),
       ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
       ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat")]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4,
         18: 4, 19: 2, 20: 2}


def patch(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in MAP:
                text = text.replace(old.encode(), new.encode())
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b"".join(out)


for target in sys.argv[1:]:
    if os.path.isdir(target):
        for root, _, files in os.walk(target):
            for name in files:
                if name.endswith(".class"):
                    path = os.path.join(root, name)
                    with open(path, "rb") as f:
                        data = f.read()
                    with open(path, "wb") as f:
                        f.write(patch(data))
    else:
        with zipfile.ZipFile(target) as src, zipfile.ZipFile(target + ".tmp", "w", zipfile.ZIP_DEFLATED) as dst:
            for item in src.infolist():
                data = src.read(item)
                dst.writestr(item, patch(data) if item.filename.endswith(".class") else data)
        os.replace(target + ".tmp", target)
