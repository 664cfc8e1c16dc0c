#!/usr/bin/env python3
"""Rewrites left-out.txt: starts from the library copies (LIB-COPY rows of the gap list), compiles,
leaves out each file with a compiler error, and repeats until the rest compiles; then writes the
list, folding a folder whose files are all library copies into one line (other files stay one a
line, so that a new file in their folder is compiled).

usage: tools/left_out.py [../shared/gaps/library-copies.tsv]   (run from the checkout; takes minutes)
"""
import collections
import os
import re
import shutil
import subprocess
import sys

KT = re.compile(r'(?:^e: |\[ERROR\] )(?:file://)?(/[^\s:]+\.kt)(?::(\d+):(\d+)|: \((\d+), (\d+)\))\s*(.*)')
JAVA = re.compile(r'\[ERROR\] (/[^\s:]+\.java):\[(\d+),(\d+)\]\s*(.*)')
SRC = 'src/main/java'


def short(reason):
    if reason.startswith('LIB-COPY'):
        return 'library copy'
    m = re.search(r"Unresolved reference '([^']+)'", reason)
    if m:
        return 'lacks ' + m.group(1)
    m = re.search(r'package ([\w.]+) does not exist', reason)
    if m:
        return 'lacks package ' + m.group(1)
    if 'cannot find symbol' in reason:
        return 'lacks a symbol'
    return 'does not compile: ' + reason[:60]


def compile_errors(root, flat):
    # classes of files now left out must not linger from an earlier build
    shutil.rmtree(os.path.join(root, 'target', 'classes'), ignore_errors=True)
    proc = subprocess.run(['mvn', '-B', '-o', '-q', 'compile', '-Dleft.out=' + flat], cwd=root,
                          capture_output=True, text=True)
    errs = collections.OrderedDict()
    for line in (proc.stdout + proc.stderr).splitlines():
        m = KT.search(line)
        path, msg = (m.group(1), m.group(6)) if m else (None, None)
        if not m:
            m = JAVA.search(line)
            if not m:
                continue
            path, msg = m.group(1), m.group(4)
        real = os.path.realpath(path)
        if '/' + SRC + '/' in real:
            errs.setdefault(real.split('/' + SRC + '/', 1)[1], msg)
    return proc.returncode, errs


def main():
    root = os.getcwd()
    out = collections.OrderedDict()
    gaps = sys.argv[1] if len(sys.argv) > 1 else '../shared/gaps/library-copies.tsv'
    for line in open(gaps, encoding='utf-8'):
        row = line.rstrip('\n').split('\t')
        if len(row) > 3 and row[2] == 'LIB-COPY':
            out[row[0]] = 'LIB-COPY: the registry\'s library builds ' + row[3]
    flat = os.path.join(root, 'target', 'left-out-flat.txt')
    os.makedirs(os.path.dirname(flat), exist_ok=True)
    while True:
        with open(flat, 'w') as f:
            f.write('\n'.join(out) + '\n')
        rc, errs = compile_errors(root, flat)
        print('left out %d, files with errors %d' % (len(out), len(errs)), flush=True)
        if rc == 0:
            break
        if not errs:
            sys.exit('the build fails outside src/main/java: run mvn -B compile')
        out.update((p, m) for p, m in errs.items() if p not in out)

    files = []
    for d, _, fs in os.walk(SRC):
        files += [os.path.relpath(os.path.join(d, f), SRC) for f in fs if f.endswith(('.java', '.kt'))]
    below = collections.defaultdict(list)
    for f in files:
        parts = f.split('/')
        for i in range(1, len(parts)):
            below['/'.join(parts[:i])].append(f)
    folded = {}
    for d in sorted(below, key=lambda x: x.count('/')):
        if not any(d.startswith(c + '/') for c in folded) and all(out.get(f, '').startswith('LIB-COPY') for f in below[d]):
            folded[d] = below[d]
    lines = ["# Files and folders of src/main/java the build leaves out, one path a line, with why after '#'.",
             "# 'library copy': the registry's library builds that class (LIB-COPY of the gap list).",
             "# 'lacks X': X is not declared yet (a missing class, a shrunk library name, R, a binding)",
             "# or stands in a file that is itself left out. Rewritten by tools/left_out.py."]
    for d, fs in sorted(folded.items()):
        c = collections.Counter(short(out[f]) for f in fs)
        lines.append('%s/  # %d file%s: %s' % (d, len(fs), 's' if len(fs) > 1 else '',
                                                 '; '.join('%s (%d)' % (k, v) if v > 1 else k for k, v in c.most_common(4))))
    for f in sorted(out):
        if not any(f.startswith(c + '/') for c in folded):
            lines.append('%s  # %s' % (f, out[f] if out[f].startswith('LIB-COPY') else short(out[f])))
    with open('left-out.txt', 'w', encoding='utf-8') as fh:
        fh.write('\n'.join(lines) + '\n')
    print('left-out.txt: %d lines' % len(lines))


if __name__ == '__main__':
    main()
