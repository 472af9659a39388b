#!/bin/sh
# Builds the native stand-ins (phone-native-lib, opencv_java) for this machine into the folder given
# (default target/native); the tests load them through -Djava.library.path.
set -e
here=$(cd "$(dirname "$0")" && pwd)
out=${1:-target/native}
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$out"
for lib in phone-native-lib opencv_java; do
    gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$lib.so" "$here/$lib.c" -lm -lpthread
done
