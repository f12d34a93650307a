#!/usr/bin/env python3
"""Makes the app's generated images (res/mipmap/*.png) and sounds (res/raw/*.wav).

Standard library only and deterministic: run from the repository root, commit the output.
"""
import math
import os
import struct
import wave
import zlib

RES = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "res")


def rgb(h, a=255):
    return (int(h[0:2], 16), int(h[2:4], 16), int(h[4:6], 16), a)


CLEAR = (0, 0, 0, 0)
WHITE = rgb("FFFFFF")


def png(name, w, h, pixel):
    """Writes an RGBA PNG whose pixel (x, y) colour is pixel(x, y)."""
    rows = b"".join(b"\0" + b"".join(bytes(pixel(x, y)) for x in range(w)) for y in range(h))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))

    data = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))
    with open(os.path.join(RES, "mipmap", name + ".png"), "wb") as f:
        f.write(data)


# Shapes on a unit square: u, v in [0, 1] from the top left; each answers "inside?".
SHAPES = {
    "circle": lambda u, v: (u - .5) ** 2 + (v - .5) ** 2 <= .16,
    "square": lambda u, v: .15 <= u <= .85 and .15 <= v <= .85,
    "diamond": lambda u, v: abs(u - .5) + abs(v - .5) <= .4,
    "triangle": lambda u, v: .12 <= v <= .88 and abs(u - .5) <= (v - .12) * .5,
    "down": lambda u, v: .12 <= v <= .88 and abs(u - .5) <= (.88 - v) * .5,
    "plus": lambda u, v: (abs(u - .5) <= .12 and .1 <= v <= .9) or (abs(v - .5) <= .12 and .1 <= u <= .9),
    "ring": lambda u, v: .06 <= (u - .5) ** 2 + (v - .5) ** 2 <= .16,
    "cross": lambda u, v: .12 <= u <= .88 and .12 <= v <= .88 and (abs(u - v) <= .14 or abs(u + v - 1) <= .14),
    "bars": lambda u, v: .12 <= u <= .88 and (.15 <= v <= .4 or .6 <= v <= .85),
    "house": lambda u, v: (.1 <= v <= .5 and abs(u - .5) <= (v - .1) * 1.1) or (.5 <= v <= .9 and .2 <= u <= .8),
    "person": lambda u, v: (u - .5) ** 2 + (v - .3) ** 2 <= .03 or (.55 <= v <= .92 and (u - .5) ** 2 + (v - .95) ** 2 <= .16),
}


def shape_png(name, size, shape, colour, back=CLEAR, border=None):
    inside = SHAPES[shape]

    def pixel(x, y):
        if border and (x < 2 or y < 2 or x >= size - 2 or y >= size - 2):
            return border
        return colour if inside((x + .5) / size, (y + .5) / size) else back
    png(name, size, size, pixel)


def tone(name, parts, volume=.5):
    """Writes 8-bit mono 8 kHz PCM: parts are (seconds, start Hz, end Hz), each with a short fade."""
    rate, out = 8000, bytearray()
    for secs, f0, f1 in parts:
        n, phase = int(secs * rate), 0.0
        for i in range(n):
            phase += 2 * math.pi * (f0 + (f1 - f0) * i / n) / rate
            fade = min(1.0, i / 80.0, (n - i) / 80.0)
            out.append(128 + int(round(127 * volume * fade * math.sin(phase))))
    w = wave.open(os.path.join(RES, "raw", name + ".wav"), "wb")
    w.setnchannels(1)
    w.setsampwidth(1)
    w.setframerate(rate)
    w.writeframes(bytes(out))
    w.close()


def main():
    for d in ("mipmap", "raw"):
        os.makedirs(os.path.join(RES, d), exist_ok=True)
    png("bg", 90, 160, lambda x, y: rgb("DFF5E1"))
    png("kacaos", 40, 40, lambda x, y: rgb("F3E5D0") if 4 <= x < 36 and 4 <= y < 36 else rgb("8D6E63"))
    png("failed", 100, 60, lambda x, y: rgb("E53935"))
    png("success", 100, 60, lambda x, y: rgb("43A047"))
    tiles = [("circle", "E53935"), ("square", "FB8C00"), ("diamond", "FDD835"), ("triangle", "43A047"),
             ("down", "00ACC1"), ("plus", "1E88E5"), ("ring", "8E24AA"), ("cross", "EC407A"),
             ("bars", "4E342E")]
    for i, (shape, colour) in enumerate(tiles):
        shape_png("spite_%d" % i, 48, shape, rgb(colour), WHITE, rgb("9E9E9E"))
    for tab, shape in (("home", "house"), ("recommend", "circle"), ("mine", "person"), ("money", "diamond")):
        shape_png(tab + "_choose", 32, shape, rgb("FF6A00"))
        shape_png(tab + "_choose_no", 32, shape, rgb("CDCDCD"))
    png("ic_launcher", 48, 48, lambda x, y: WHITE if SHAPES["diamond"]((x + .5) / 48, (y + .5) / 48)
        else (rgb("43A047") if (x - 23.5) ** 2 + (y - 23.5) ** 2 <= 23 ** 2 else CLEAR))
    tone("bg", [(.25, 523, 523), (.25, 659, 659), (.25, 784, 784), (.25, 659, 659)], .3)
    tone("click", [(.1, 1000, 1000)])
    tone("dismiss", [(.2, 600, 1200)])
    tone("failed", [(.3, 400, 200)])
    tone("success", [(.1, 523, 523), (.1, 659, 659), (.1, 784, 784)])


if __name__ == "__main__":
    main()
