#!/bin/bash
# Stroke data for the writing practice: copies the hanzi-writer-data JSON (strokes = SVG outline
# paths, medians = point lists) of every character in PinyinData.getCommonCharacters() to
#   <out-dir>/strokes/<code point in lower-case hex>.json      (read by StrokeDataRepository)
# for aapt to pack as an extra assets dir (-A <out-dir>).
#   strokes.sh <basedir> <out-dir>
# The package is installed once into <out-dir>.npm (npm's own cache serves it again after a clean);
# the copy is redone only when PinyinData.java or this script changed (stamp in <out-dir>.npm).
set -euo pipefail

BASEDIR=$1
OUT=$2
VERSION=2.0.1
NPM_DIR=$OUT.npm
PKG=$NPM_DIR/node_modules/hanzi-writer-data
SOURCE=$BASEDIR/src/main/java/com/belvetro/text/pinyin/PinyinData.java
STAMP=$NPM_DIR/copied.stamp

if [ -f "$STAMP" ] && [ "$STAMP" -nt "$SOURCE" ] && [ "$STAMP" -nt "$0" ]; then exit 0; fi

if [ ! -f "$PKG/package.json" ] || ! grep -q "\"version\": \"$VERSION\"" "$PKG/package.json"; then
  mkdir -p "$NPM_DIR"
  npm install --prefix "$NPM_DIR" --no-save --no-package-lock --no-audit --no-fund --prefer-offline \
    --loglevel=error "hanzi-writer-data@$VERSION" >&2
fi

rm -rf "$OUT/strokes"; mkdir -p "$OUT/strokes"
node - "$SOURCE" "$PKG" "$OUT/strokes" <<'JS'
const fs = require('fs'), path = require('path');
const [source, pkg, out] = process.argv.slice(2);
const m = /getCommonCharacters\(\)\s*\{\s*String\[\]\s*str\s*=\s*"([^"]*)"/.exec(fs.readFileSync(source, 'utf8'));
if (!m) { console.error('strokes.sh: no getCommonCharacters() list in ' + source); process.exit(1); }
let copied = 0;
for (const ch of new Set(m[1].split('-'))) {
  const from = path.join(pkg, ch + '.json');
  if (!fs.existsSync(from)) { console.error('strokes.sh: no stroke data for ' + ch); continue; }
  fs.copyFileSync(from, path.join(out, ch.codePointAt(0).toString(16) + '.json'));
  copied++;
}
console.log('strokes.sh: ' + copied + ' characters');
JS
touch "$STAMP"
